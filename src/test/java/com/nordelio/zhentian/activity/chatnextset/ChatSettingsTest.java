package com.nordelio.zhentian.activity.chatnextset;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.ChatGroudSettingMainActivity;
import com.nordelio.zhentian.activity.main.MainActivity;
import com.nordelio.zhentian.database.DatabaseManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Job 31: ordinary-group chat settings. */
public class ChatSettingsTest extends AppTest {

    private void loginWithContacts(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        loginAs(phone);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> DatabaseManager.getInstance().getAllUserFriendBeens().size() > 0
                && DatabaseManager.getInstance().getAllGroups().size() == 1);
    }

    private JsonObject member(String groupId, String userId) {
        for (JsonObject row : server.store.all("group_members", "group_id", groupId)) {
            if (userId.equals(row.get("user_id").getAsString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void groupCanBePinnedAndMuted() {
        loginWithContacts("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroudSettingMainActivity.class);
        intent.putExtra("groupid", "601");
        ChatGroudSettingMainActivity settings = Robolectric.buildActivity(ChatGroudSettingMainActivity.class, intent).setup().get();
        waitFor(() -> ((android.widget.GridView) settings.findViewById(R.id.gd_chatimg_chatsetting_group)).getCount() >= 2);

        settings.findViewById(R.id.img_top_chat_group).performClick();
        waitFor(() -> "1".equals(member("601", "2").get("is_top").getAsString()));
        settings.findViewById(R.id.img_miandarao_chat_group).performClick();
        waitFor(() -> "1".equals(member("601", "2").get("is_disturb").getAsString()));
    }
}
