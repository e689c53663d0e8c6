package com.nordelio.zhentian.activity.chatnextset;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chatnextset.friend.ChatSettingsMainActivity;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.ChatGroudSettingMainActivity;
import com.nordelio.zhentian.activity.main.MainActivity;
import com.nordelio.zhentian.database.DatabaseManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.nordelio.zhentian.ChatTestViews.receiveText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 30-31: one-to-one and ordinary-group chat settings. */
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
    public void friendChatCanBePinnedAndCleared() {
        loginWithContacts("13800000001");
        receiveText("hx_13800000002", "hx_13800000001", false, "在吗");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatSettingsMainActivity.class);
        intent.putExtra("f_id", "2");
        ChatSettingsMainActivity settings = Robolectric.buildActivity(ChatSettingsMainActivity.class, intent).setup().get();
        waitFor(() -> settings.findViewById(R.id.gd_chatimg_chatsetting) != null
                && ((android.widget.GridView) settings.findViewById(R.id.gd_chatimg_chatsetting)).getCount() == 2);

        settings.findViewById(R.id.img_top_chat).performClick();
        waitFor(() -> "1".equals(DatabaseManager.getInstance().getUserFriendByFriendId("2").getIs_top()));
        assertEquals("1", server.store.all("friends", "user_id", "1").get(0).get("is_top").getAsString());

        settings.findViewById(R.id.tv_delte_chat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_change_mian_sure_dialog).performClick();
        assertNull(EMClient.getInstance().chatManager().getAllConversations().get("hx_13800000002"));
        assertNull(DatabaseManager.getInstance().getNearlistByHxUser("hx_13800000002"));
    }

    @Test
    public void groupCanBePinnedMutedAndLeft() {
        loginWithContacts("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroudSettingMainActivity.class);
        intent.putExtra("groupid", "601");
        ChatGroudSettingMainActivity settings = Robolectric.buildActivity(ChatGroudSettingMainActivity.class, intent).setup().get();
        waitFor(() -> ((android.widget.GridView) settings.findViewById(R.id.gd_chatimg_chatsetting_group)).getCount() >= 2);

        settings.findViewById(R.id.img_top_chat_group).performClick();
        waitFor(() -> "1".equals(member("601", "2").get("is_top").getAsString()));
        settings.findViewById(R.id.img_miandarao_chat_group).performClick();
        waitFor(() -> "1".equals(member("601", "2").get("is_disturb").getAsString()));

        settings.findViewById(R.id.bt_deleteGroup_chatGroupSetting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_change_mian_sure_dialog).performClick();
        waitFor(() -> member("601", "2") == null);
        waitFor(() -> DatabaseManager.getInstance().getGroup("601") == null && settings.isFinishing());
    }
}
