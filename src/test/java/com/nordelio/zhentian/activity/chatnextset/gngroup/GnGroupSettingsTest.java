/*
 * Robolectric tests for the settings of sales window 701 as the seller (user 2) and as the owner
 * (user 1). openSettings reaches the settings through the chat's title-bar button, checks that the
 * button starts that screen, and builds the screen from the captured intent. It then waits for the
 * title and the member tiles. The tests change flags, the name, membership and admin rows through
 * the UI. They check the server store through memberRow and Store.str, the local database and the
 * result codes the screens set.
 */
package com.nordelio.zhentian.activity.chatnextset.gngroup;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatGNActivity;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatGNActivityTest;
import com.nordelio.zhentian.activity.transparentsales.EditNameActivity;
import com.nordelio.zhentian.activity.transparentsales.FuncAddMemberActivity;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.FunctionalGroupInformationgActivity;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.FunctionalGroupRoleSetActivity;
import com.nordelio.zhentian.database.DatabaseManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A sales window's settings (seller and owner), removing a member, picking a friend to add. */
public class GnGroupSettingsTest extends AppTest {

    /** Opens window 701's chat and, from its title bar, the window settings with the member tiles shown. */
    private static ChatGroupGNSettingMainActivity openSettings(String phone, String userId) {
        ChatGNActivity chat = ChatGNActivityTest.openWindow(phone, userId);
        shadowOf(chat).clearNextStartedActivities();
        // Robolectric only records the start, so the settings activity is built by hand from the
        // recorded intent.
        chat.findViewById(R.id.HeadRightImageButton).performClick();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatGroupGNSettingMainActivity.class.getName(), intent.getComponent().getClassName());
        ChatGroupGNSettingMainActivity settings = Robolectric.buildActivity(ChatGroupGNSettingMainActivity.class, intent)
                .setup().get();
        TextView title = settings.findViewById(R.id.headTitle);
        GridView tiles = settings.findViewById(R.id.gd_chatimg_chatsetting_group_chatgroud_groupgnfoot);
        // The title must read 聊天信息(2) and the grid must hold at least the two members, showing the
        // window has loaded.
        waitFor(() -> "聊天信息(2)".equals(title.getText().toString()) && tiles.getAdapter().getCount() >= 2);
        return settings;
    }

    private JsonObject memberRow(String userId) {
        // The server membership rows of window 701 are scanned for this user; the result is null
        // once the user has left or been removed.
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
        // Children must be laid out before getChildAt can index them; position counts from the
        // end, so 1 is the last tile ("−") and 2 the one before it ("+").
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
        // Quitting ends with result code 10630 on the settings screen.
        assertEquals(10630, shadowOf(settings).getResultCode());
    }

    @Test
    public void ownerPinsMutesRenamesOpensInfoAndDissolvesTheWindow() {
        ChatGroupGNSettingMainActivity settings = openSettings("13800000001", "1");
        click(settings, R.id.img_top_chat_group_groupgnfoot);
        click(settings, R.id.img_miandarao_chat_group_groupgnfoot_groupgnfoot);
        // Pin and mute are checked on the owner's server row, and the pin also on the local window
        // record.
        waitFor(() -> "1".equals(Store.str(memberRow("1"), "is_top")) && "1".equals(Store.str(memberRow("1"), "is_disturb")));
        waitFor(() -> "1".equals(DatabaseManager.getInstance().getFunctionalGroupByGroupId("701").getIs_top()));

        click(settings, R.id.lin_changgroud_myname_chatgroud_groupgnfoot);
        // The rename screen is started for a result; its own result code and intent are passed
        // back to the settings, which must then show the new name.
        Intent toRename = shadowOf(settings).getNextStartedActivityForResult().intent;
        EditNameActivity rename = open(EditNameActivity.class, toRename);
        ((EditText) rename.findViewById(R.id.ed_new_groupname_editname)).setText("王农蔬菜批发部");
        click(rename, R.id.HeadRightImageButton);
        waitFor(() -> shadowOf(rename).getResultIntent() != null);
        // The server name is already changed once the rename screen has set its result.
        assertEquals("王农蔬菜批发部", Store.str(server.store.find("sale_groups", "group_id", "701"), "group_name"));
        shadowOf(settings).receiveResult(toRename, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        TextView name = settings.findViewById(R.id.tv_groupname_groupgnfoot);
        waitFor(() -> "王农蔬菜批发部".equals(name.getText().toString()));
        // the rename's notice reloads the windows into the database: done before the window is dissolved
        waitFor(() -> "王农蔬菜批发部".equals(DatabaseManager.getInstance().getFunctionalGroupByGroupId("701").getGroup_name()));

        click(settings, R.id.tv_guanli_chat_groupgnfoot);
        Intent info = shadowOf(settings).getNextStartedActivity();
        assertEquals(FunctionalGroupInformationgActivity.class.getName(), info.getComponent().getClassName());
        // The information screen gets the window's organisation id 301.
        assertEquals("301", info.getStringExtra("org_id"));

        click(settings, R.id.bt_deleteGroup_chatGroupSetting_groupgnfoot);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure_quit_group).performClick();
        // Dissolving sets a result intent whose stastu extra is "-1", and removes both the server
        // window and the local record.
        waitFor(() -> shadowOf(settings).getResultIntent() != null
                && "-1".equals(shadowOf(settings).getResultIntent().getStringExtra("stastu")));
        assertNull(server.store.find("sale_groups", "group_id", "701"));
        assertNull(DatabaseManager.getInstance().getFunctionalGroupByGroupId("701"));
    }

    @Test
    public void ownerPicksAFriendForTheWindowAndAsSystemAdmin() {
        // With the seller removed, the owner's grid holds 3 tiles: the owner plus "+" and "−".
        server.store.remove("sale_group_members", memberRow("2"));
        ChatGNActivityTest.enterAs("13800000001", "1");
        Intent toSettings = new Intent(RuntimeEnvironment.getApplication(), ChatGroupGNSettingMainActivity.class)
                .putExtra("groupid", "701");
        ChatGroupGNSettingMainActivity settings = Robolectric.buildActivity(ChatGroupGNSettingMainActivity.class, toSettings)
                .setup().get();
        GridView tiles = settings.findViewById(R.id.gd_chatimg_chatsetting_group_chatgroud_groupgnfoot);
        waitFor(() -> tiles.getAdapter().getCount() == 3);
        // Tile 2 from the end is "+", which opens the friend picker in functionalGroupnAdd mode.
        Intent toPick = tapTile(settings, 2);
        assertEquals("functionalGroupnAdd", toPick.getStringExtra("frome"));
        // The picked friend, user 2, is handed to the role screen together with window 701.
        Intent toRole = pickFriend(toPick);
        assertEquals(FunctionalGroupRoleSetActivity.class.getName(), toRole.getComponent().getClassName());
        assertEquals("2", toRole.getStringExtra("f_id"));
        assertEquals("701", toRole.getStringExtra("group_id"));

        // 系统管理员 → 添加 → 从通讯录
        Bundle chosen = new Bundle();
        // An empty list in the bundle means no one is chosen beforehand; the contacts entry starts
        // the same picker for a result.
        chosen.putStringArrayList("list", new ArrayList<String>());
        FuncAddMemberActivity add = open(FuncAddMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FuncAddMemberActivity.class).putExtra("frome", "SystemManagerActivity")
                        .putExtra("org_id", "301").putExtra("bundle", chosen));
        click(add, R.id.tv_contract);
        pickFriend(shadowOf(add).getNextStartedActivityForResult().intent);
        // The pick ends once the server holds an admin row for organisation 301, and that row must
        // name user 2.
        waitFor(() -> server.store.find("org_admins", "org_id", "301") != null);
        assertEquals("2", Store.str(server.store.find("org_admins", "org_id", "301"), "user_id"));
    }

    /** Ticks 李老板 in the friend picker, confirms, and returns the screen it opens (null if none). */
    private static Intent pickFriend(Intent toPick) {
        // The picker must list exactly one friend, 李老板, in its first row.
        ChoiceFriendsActivity pick = open(ChoiceFriendsActivity.class, toPick);
        ListView friends = pick.findViewById(R.id.lv_friends_chiccefriend);
        waitFor(() -> friends.getAdapter().getCount() == 1);
        shadowOf(friends).populateItems();
        assertEquals("李老板", ((TextView) friends.getChildAt(0).findViewById(R.id.tv_friend_list_name)).getText().toString());
        click(friends.getChildAt(0).findViewById(R.id.che_addchoose_friend));
        click(pick, R.id.bt_sure_chiccefriend);
        return shadowOf(pick).getNextStartedActivity();
    }

    @Test
    public void ownerRemovesTheSeller() {
        ChatGroupGNSettingMainActivity settings = openSettings("13800000001", "1");
        // Tile 1 from the end is "−", which opens the member list where the only removable member
        // is 李销售.
        Intent remove = tapTile(settings, 1);
        assertEquals(GroupMainChangeMainActivity.class.getName(), remove.getComponent().getClassName());
        GroupMainChangeMainActivity members = open(GroupMainChangeMainActivity.class, remove);
        ListView list = members.findViewById(R.id.lstv_group_chlid_GroupMainChangeMainActivity);
        waitFor(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).populateItems();
        assertEquals("李销售", ((TextView) list.getChildAt(0).findViewById(R.id.tv_friend_list_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.che_addchoose_friend).performClick();
        members.findViewById(R.id.headRightButton).performClick();
        waitFor(() -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(memberRow("2"));
        // Removal shows 操作成功！, deletes user 2's server row and sets result code 13060.
        assertEquals(13060, shadowOf(members).getResultCode());
    }
}
