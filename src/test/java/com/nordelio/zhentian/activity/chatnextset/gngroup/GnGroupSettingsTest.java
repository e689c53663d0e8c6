package com.nordelio.zhentian.activity.chatnextset.gngroup;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatGNActivity;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatGNActivityTest;
import com.nordelio.zhentian.myutils.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 47-48: leaving a sales window from its settings, removing a member. */
public class GnGroupSettingsTest extends AppTest {

    @After
    public void logOut() {
        AppPreferences.getInstance().saveLoginInfo("", "", "", "", "", "", "", "", false);
        EMClient.getInstance().logout(true);
    }

    /** Opens window 701's chat and, from its title bar, the window settings with the member tiles shown. */
    private static ChatGroupGNSettingMainActivity openSettings(String phone, String userId) {
        ChatGNActivity chat = ChatGNActivityTest.openWindow(phone, userId);
        shadowOf(chat).clearNextStartedActivities();
        chat.findViewById(R.id.HeadRightImageButton).performClick();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatGroupGNSettingMainActivity.class.getName(), intent.getComponent().getClassName());
        ChatGroupGNSettingMainActivity settings = Robolectric.buildActivity(ChatGroupGNSettingMainActivity.class, intent)
                .setup().get();
        TextView title = settings.findViewById(R.id.headTitle);
        GridView tiles = settings.findViewById(R.id.gd_chatimg_chatsetting_group_chatgroud_groupgnfoot);
        waitFor(() -> "聊天信息(2)".equals(title.getText().toString()) && tiles.getAdapter().getCount() >= 2);
        return settings;
    }

    private JsonObject memberRow(String userId) {
        for (JsonObject m : server.store.all("sale_group_members", "group_id", "701")) {
            if (userId.equals(Store.str(m, "user_id"))) {
                return m;
            }
        }
        return null;
    }

    /** Taps the member tile at this position (the owner's last two are "+" and "−") and returns the screen it opens. */
    private static Intent tapTile(ChatGroupGNSettingMainActivity settings, int fromEnd) {
        GridView tiles = settings.findViewById(R.id.gd_chatimg_chatsetting_group_chatgroud_groupgnfoot);
        shadowOf(tiles).populateItems();
        shadowOf(settings).clearNextStartedActivities();
        tiles.getChildAt(tiles.getChildCount() - fromEnd).findViewById(R.id.img_friend_photo_addchat).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void sellerQuitsTheWindow() {
        ChatGroupGNSettingMainActivity settings = openSettings("13800000002", "2");
        settings.findViewById(R.id.bt_deleteGroup_chatGroupSetting_groupgnfoot).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_change_mian_sure_dialog).performClick();
        waitFor(() -> memberRow("2") == null && "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10630, shadowOf(settings).getResultCode());
    }

    @Test
    public void ownerRemovesTheSeller() {
        ChatGroupGNSettingMainActivity settings = openSettings("13800000001", "1");
        Intent remove = tapTile(settings, 1);
        assertEquals(GroupMainChangeMainActivity.class.getName(), remove.getComponent().getClassName());
        GroupMainChangeMainActivity members = Robolectric.buildActivity(GroupMainChangeMainActivity.class, remove).setup().get();
        ListView list = members.findViewById(R.id.lstv_group_chlid_GroupMainChangeMainActivity);
        waitFor(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).populateItems();
        assertEquals("李销售", ((TextView) list.getChildAt(0).findViewById(R.id.tv_friend_list_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.che_addchoose_friend).performClick();
        members.findViewById(R.id.headRightButton).performClick();
        waitFor(() -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(memberRow("2"));
        assertEquals(13060, shadowOf(members).getResultCode());
    }
}
