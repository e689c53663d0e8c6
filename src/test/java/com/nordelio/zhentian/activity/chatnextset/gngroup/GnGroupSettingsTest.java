package com.nordelio.zhentian.activity.chatnextset.gngroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatGNActivity;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatGNActivityTest;
import com.nordelio.zhentian.activity.transparentsales.EditNameActivity;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.FunctionalGroupInformationgActivity;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.FunctionalGroupRoleSetActivity;
import com.nordelio.zhentian.myutils.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static com.nordelio.zhentian.ChatTestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 47-49: the sales-window settings, removing a member, picking a friend as member or administrator. */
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
    public void ownerMutesPinsOpensRenameAndInfoThenDissolvesTheWindow() {
        ChatGroupGNSettingMainActivity settings = openSettings("13800000001", "1");
        settings.findViewById(R.id.img_miandarao_chat_group_groupgnfoot_groupgnfoot).performClick();
        waitFor(() -> "1".equals(Store.str(memberRow("1"), "is_disturb")));
        settings.findViewById(R.id.img_top_chat_group_groupgnfoot).performClick();
        waitFor(() -> "1".equals(Store.str(memberRow("1"), "is_top")));
        assertEquals("1", Store.str(memberRow("1"), "is_disturb"));

        shadowOf(settings).clearNextStartedActivities();
        settings.findViewById(R.id.lin_changgroud_myname_chatgroud_groupgnfoot).performClick();
        Intent rename = shadowOf(settings).getNextStartedActivity();
        assertEquals(EditNameActivity.class.getName(), rename.getComponent().getClassName());
        assertEquals("王农蔬菜销售一部", rename.getStringExtra("group_name"));
        shadowOf(settings).receiveResult(rename, 12061, new Intent().putExtra("group_name", "销售二部"));
        waitFor(() -> "销售二部".equals(((TextView) settings.findViewById(R.id.tv_groupname_groupgnfoot)).getText().toString()));

        settings.findViewById(R.id.tv_guanli_chat_groupgnfoot).performClick();
        Intent info = shadowOf(settings).getNextStartedActivity();
        assertEquals(FunctionalGroupInformationgActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("301", info.getStringExtra("org_id"));

        settings.findViewById(R.id.bt_deleteGroup_chatGroupSetting_groupgnfoot).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure_quit_group).performClick();
        waitFor(() -> server.store.find("sale_groups", "group_id", "701") == null && shadowOf(settings).getResultCode() == 10630);
        assertEquals("-1", shadowOf(settings).getResultIntent().getStringExtra("stastu"));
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

    /** Ticks the friend with this name in the friend list and taps the confirm button. */
    private static void pick(ChoiceFriendsActivity choice, String name) {
        ListView list = choice.findViewById(R.id.lv_friends_chiccefriend);
        waitFor(() -> {
            shadowOf(list).populateItems();
            return findText(list, name) != null;
        });
        ((View) findText(list, name).getParent()).findViewById(R.id.che_addchoose_friend).performClick();
        choice.findViewById(R.id.bt_sure_chiccefriend).performClick();
    }

    @Test
    public void ownerPicksAFriendAsWindowMemberOrAsAdministrator() {
        JsonObject friend = new JsonObject();
        for (String[] f : new String[][]{{"1", "12"}, {"12", "1"}}) {
            friend = new JsonObject();
            friend.addProperty("user_id", f[0]);
            friend.addProperty("friend_id", f[1]);
            friend.addProperty("remark", "");
            friend.addProperty("is_top", "0");
            friend.addProperty("is_disturb", "0");
            friend.addProperty("is_delete", "0");
            friend.addProperty("is_circle", "1");
            server.store.insert("friends", friend);
        }
        ChatGroupGNSettingMainActivity settings = openSettings("13800000001", "1");
        Intent add = tapTile(settings, 2);
        assertEquals(ChoiceFriendsActivity.class.getName(), add.getComponent().getClassName());
        ChoiceFriendsActivity choice = Robolectric.buildActivity(ChoiceFriendsActivity.class, add).setup().get();
        String newcomer = Store.str(server.store.find("users", "user_id", "12"), "nick_name");
        pick(choice, newcomer);
        Intent role = shadowOf(choice).getNextStartedActivity();
        assertEquals(FunctionalGroupRoleSetActivity.class.getName(), role.getComponent().getClassName());
        assertEquals("12", role.getStringExtra("f_id"));

        // from the system's administrator list (SystemManagerActivity -> FuncAddMemberActivity "从通讯录")
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", new java.util.ArrayList<String>());
        Intent admins = new Intent(RuntimeEnvironment.getApplication(), ChoiceFriendsActivity.class)
                .putExtra("frome", "SystemManagerActivity").putExtra("org_id", "301").putExtra("bundle", bundle);
        ChoiceFriendsActivity adminChoice = Robolectric.buildActivity(ChoiceFriendsActivity.class, admins).setup().get();
        pick(adminChoice, "李老板");
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", Store.str(server.store.find("org_admins", "org_id", "301"), "user_id"));
    }
}
