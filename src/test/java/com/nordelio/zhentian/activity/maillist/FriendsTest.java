/*
 * Tests the friend screens after logging in against the test server. Each test opens one screen,
 * usually with an intent carrying the extras that screen reads, acts on its views, and then waits
 * until the change shows in the server's store, the local DatabaseManager or the screen's text.
 * The two helpers are shared: friendRow finds a friendship row in the server store, and profile
 * builds the intent that opens a friend's profile. The tests rely on the server's fixture data:
 * user 1 logs in by phone, user 2 is already a friend, request 501 comes from user 12, and user
 * 999 does not exist.
 */
package com.nordelio.zhentian.activity.maillist;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatActivity;
import com.nordelio.zhentian.database.DatabaseManager;

import mysql.com.FunctionalGroup;
import mysql.com.FunctionalGroupMember;
import mysql.com.Group;
import mysql.com.GroupMember;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.nordelio.zhentian.ChatTestViews.clickInLatestDialog;
import static com.nordelio.zhentian.ChatTestViews.findText;
import static com.nordelio.zhentian.ChatTestViews.receiveText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** New-friend requests, accepting, finding by phone, profiles (and deleting a friend), requests, remarks. */
public class FriendsTest extends AppTest {
    /**
     * The main screen asks for storage two seconds after it opens, maybe during a later test of the class, which
     * would then see the permission screen start instead of its own: the start permissions are granted in each test.
     */
    @Before
    public void grantStorage() {
        grantStartPermissions();
    }

    /**
     * Scans the friends rows whose user_id matches and returns the first whose friend_id equals
     * friendId, or null if none does. Rows are directional, so friendRow("1", "2") and
     * friendRow("2", "1") are separate rows.
     */
    private JsonObject friendRow(String userId, String friendId) {
        for (JsonObject row : server.store.all("friends", "user_id", userId)) {
            if (friendId.equals(row.get("friend_id").getAsString())) {
                return row;
            }
        }
        return null;
    }

    /**
     * Sets the "frome" and "f_id" extras, which the profile screen reads to know where it was
     * opened from and whose profile to load.
     */
    private static Intent profile(String friendId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendDetailsMainActivity.class);
        intent.putExtra("frome", "FriendMainActivity");
        intent.putExtra("f_id", friendId);
        return intent;
    }

    @Test
    public void newFriendRequestsListAndDelete() {
        loginAs("13800000001");
        NewAddFMainActivity requests = Robolectric.buildActivity(NewAddFMainActivity.class).setup().get();
        ListView list = requests.findViewById(R.id.lvs_newf_newadd);
        // Waits until the request row is drawn, because the row views are indexed directly below.
        waitFor(() -> findText(list, "赵种植") != null);

        // Header views come first in a ListView, so the first request row sits at index
        // getHeaderViewsCount().
        int row = list.getHeaderViewsCount();
        assertEquals("同意", rowText(list.getChildAt(row), R.id.bt_agree_newf));
        // The long press is fired through the list's listener with the row's view, position and
        // id. It opens the dialog whose delete entry is clicked next.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, list.getItemIdAtPosition(row));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_chattext_delete).performClick();
        // The server must drop request 501 first. Only then is the list expected to stop showing
        // the sender's row.
        waitFor(() -> server.store.find("friend_applies", "friend_apply_id", "501") == null);
        waitFor(() -> findText(list, "赵种植") == null);
    }

    @Test
    public void acceptingARequestMakesFriends() {
        loginAs("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendVerficationMainActivity.class);
        intent.putExtra("friend_apply_id", "501");
        intent.putExtra("friend_id", "12");
        FriendVerficationMainActivity verify = open(FriendVerficationMainActivity.class, intent);
        ((EditText) verify.findViewById(R.id.ed_beizhuming_addfd)).setText("老赵");
        verify.findViewById(R.id.bt_addtofriend_addfd).performClick();
        // Waiting on the local friend for user 12 shows the accept reply was stored on the device.
        // The server rows are checked after that.
        waitFor(() -> DatabaseManager.getInstance().getUserFriendByFriendId("12") != null);
        assertEquals("老赵", friendRow("1", "12").get("remark").getAsString());
        // Accepting creates the friendship in both directions.
        assertNotNull(friendRow("12", "1"));
    }

    @Test
    public void findingAUserByPhoneOpensTheirProfile() {
        loginAs("13800000001");
        AddFreindMainActivity search = Robolectric.buildActivity(AddFreindMainActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.ed_chaxunhaoma_addf)).setText("13800000012");
        // Clicking the result row with a phone typed in looks up the user and must start the
        // profile screen.
        search.findViewById(R.id.lin_add_freind_result).performClick();
        Intent opened = awaitStarted(search);
        assertEquals(FriendDetailsMainActivity.class.getName(), opened.getComponent().getClassName());

        FriendDetailsMainActivity details = open(FriendDetailsMainActivity.class, opened);
        // The profile has loaded once the phone line shows the searched number after its prefix.
        waitFor(() -> "手机号：13800000012".equals(text(details, R.id.tv_phonenumber_details)));
    }

    @Test
    public void profileOpensAChat() {
        loginAs("13800000001");
        FriendDetailsMainActivity details = open(FriendDetailsMainActivity.class, profile("2"));
        waitFor(() -> "手机号：13800000002".equals(text(details, R.id.tv_phonenumber_details)));
        details.findViewById(R.id.bt_sendmess_fdetail).performClick();
        Intent chat = awaitStarted(details);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens with the friend's chat account in the "userId" of the "conversation"
        // bundle, not with the friend's user id.
        assertEquals("hx_13800000002", chat.getBundleExtra("conversation").getString("userId"));
    }

    @Test
    public void profileThatCannotBeLoadedSaysWhy() {
        loginAs("13800000001");
        open(FriendDetailsMainActivity.class, profile("999"));
        // User 999 is unknown to the server, so the profile can only report that in a toast.
        waitFor(() -> "该用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void profileRenamesTheFriendInEverySharedGroupAndWindow() {
        loginWithContacts();
        DatabaseManager db = DatabaseManager.getInstance();
        // After the contact sync, group 601 and window 701 each hold two members, one of them user
        // 2.
        waitFor(() -> db.getGroupMembers("601").size() == 2 && db.getFunctionalGroupMembers("701").size() == 2);
        // Adds a second group, 602, and a second window, 702, with user 2 directly in the local
        // database and an empty remark name. The rename then has to reach rows the sync never
        // created.
        Group group = new Group();
        group.setGroup_id("602");
        db.saveGroup(group);
        db.saveGroupMember(new GroupMember("602", "2", "", "2", "", "", "hx_13800000002", null, 0, false));
        FunctionalGroup window = new FunctionalGroup();
        window.setGroup_id("702");
        db.saveFunctionalGroup(window);
        db.saveFunctionalGroupMember(new FunctionalGroupMember("702", "2", "", "3", "", "hx_13800000002", "", "王农蔬菜销售二部", null, 0));

        // Opening the profile loads user 2's remark from the server. Each of user 2's member rows
        // in every group and window must take it as its remark name.
        open(FriendDetailsMainActivity.class, profile("2"));
        waitFor(() -> "李老板".equals(db.getGroupMember("601", "2").getRemark_name()) && "李老板".equals(db.getGroupMember("602", "2").getRemark_name())
                && "李老板".equals(db.getFunctionalGroupMember("701", "2").getRemark_name())
                && "李老板".equals(db.getFunctionalGroupMember("702", "2").getRemark_name()));
        // The windows' group names must stay unchanged, so the rename may touch only the remark
        // field.
        assertEquals("王农蔬菜销售一部", db.getFunctionalGroupMember("701", "2").getGroup_name());
        assertEquals("王农蔬菜销售二部", db.getFunctionalGroupMember("702", "2").getGroup_name());
    }

    @Test
    public void friendRequestIsSent() {
        loginAs("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFDetailMainActivity.class);
        // These extras describe the user being asked: "isfriend" "0" marks user 11 as not yet a
        // friend.
        intent.putExtra("nickname", "客服");
        intent.putExtra("img", "");
        intent.putExtra("id", "11");
        intent.putExtra("isfriend", "0");
        intent.putExtra("phone", "13800000011");
        AddFDetailMainActivity add = open(AddFDetailMainActivity.class, intent);
        ((EditText) add.findViewById(R.id.ed_apply_for_explain)).setText("我是王农");
        add.findViewById(R.id.bt_addtofriend_addfd).performClick();
        // Scans the requests addressed to user 11 for one sent by user 1 that carries the typed
        // message.
        waitFor(() -> {
            for (JsonObject apply : server.store.all("friend_applies", "to_id", "11")) {
                if ("1".equals(apply.get("from_id").getAsString()) && "我是王农".equals(apply.get("msg").getAsString())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void remarkIsEdited() {
        loginAs("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeNameMainActivity.class);
        // "isf" 1 and "id" "2" have the screen edit the remark of friend 2, so the server row
        // checked below changes.
        intent.putExtra("isf", 1);
        intent.putExtra("id", "2");
        ChangeNameMainActivity change = open(ChangeNameMainActivity.class, intent);
        ((EditText) change.findViewById(R.id.ed_name_changNmae_cn)).setText("李总");
        change.findViewById(R.id.headRightButton).performClick();
        waitFor(() -> "李总".equals(friendRow("1", "2").get("remark").getAsString()));
    }

    @Test
    public void friendIsDeletedFromTheProfile() {
        loginAs("13800000001");
        // Saves user 2 as a local friend first, so the profile and the deletion have a local row
        // to remove.
        DatabaseManager.getInstance().saveUserFriendBeens(java.util.Collections.singletonList(new mysql.com.UserFriendBeen(
                "LILAOBAN", "L", "2", "0", "0", "0", "李老板", "", "13800000002", "hx_13800000002", null)));
        // An incoming message creates a recent-chat entry and a conversation with user 2. Deleting
        // the friend must clear both.
        receiveText("hx_13800000002", "hx_13800000001", false, "在吗");
        waitFor(() -> DatabaseManager.getInstance().getNearlistByHxUser("hx_13800000002") != null);
        FriendDetailsMainActivity details = open(FriendDetailsMainActivity.class, profile("2"));
        waitFor(() -> "手机号：13800000002".equals(text(details, R.id.tv_phonenumber_details)));

        // Opens the menu, picks the delete entry, then confirms the delete in the dialog that
        // follows.
        click(details, R.id.HeadRightImageButton);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lin_delete_fdetial));
        clickInLatestDialog("删除");
        waitFor(() -> DatabaseManager.getInstance().getUserFriendByFriendId("2") == null);
        // User 1's row is gone, but user 2's row is kept and marked is_delete "1". The recent-chat
        // entry and the chat conversation are removed too.
        assertNull(friendRow("1", "2"));
        assertEquals("1", friendRow("2", "1").get("is_delete").getAsString());
        assertNull(DatabaseManager.getInstance().getNearlistByHxUser("hx_13800000002"));
        assertNull(EMClient.getInstance().chatManager().getConversation("hx_13800000002"));
    }
}
