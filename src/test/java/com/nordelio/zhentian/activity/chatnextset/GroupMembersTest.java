/*
 * Drives the group screens for starting a group, removing members and adding friends through their
 * list rows and confirm buttons, then checks the server's groups and group_members tables through
 * member(). Every test logs in with loginWithContacts, which leaves the local database holding one
 * synced group, before it opens a screen by intent. The tick helper finds a row and clicks its
 * checkbox in one step, so it is called after the screen is open and before its confirm button is
 * pressed.
 */
package com.nordelio.zhentian.activity.chatnextset;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.ChooseAddFriendToGroupMainActivity;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.ChooseFriendMainActivity;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.DeleteFriendMainActivity;
import com.nordelio.zhentian.database.DatabaseManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.nordelio.zhentian.ChatTestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Add friends to a group, remove members, start a new group. */
public class GroupMembersTest extends AppTest {

    /** Ticks the box of the row showing one of these names. */
    private static void tick(ListView list, String... names) {
        // Rows exist only once the screen's friend or member list has loaded, so this idles the
        // main looper until some row shows any of the names; passing several names lets one call
        // match a row labelled with either.
        waitFor(() -> row(list, names) != null);
        // The wait's lambda does not keep the row it found, so the row is looked up again here
        // before its checkbox is clicked.
        row(list, names).findViewById(R.id.che_addchoose_friend).performClick();
    }

    /**
     * Only the ListView's current child views are scanned, not its adapter items, and the first
     * row whose subtree shows any of the names wins; null means none shows yet.
     */
    private static View row(ListView list, String... names) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String name : names) {
                if (findText(list.getChildAt(i), name) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    @Test
    public void newGroupWithAChosenFriend() {
        loginWithContacts();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseFriendMainActivity.class);
        intent.putExtra("frome", "GroupMainActivity");
        ChooseFriendMainActivity choose = open(ChooseFriendMainActivity.class, intent);
        tick(choose.findViewById(R.id.lv_choose_friend_addgroud), "李老板", "李商");
        choose.findViewById(R.id.headRightButton).performClick();
        // loginWithContacts waited for exactly one local group, so a count of two means the new
        // group has been created and stored locally.
        waitFor(() -> DatabaseManager.getInstance().getAllGroups().size() == 2);
        assertEquals(2, server.store.all("groups", null, null).size());
        // User 2 must be a member of every group, both the seeded one and the new one.
        for (JsonObject group : server.store.all("groups", null, null)) {
            assertNotNull(member(group.get("group_id").getAsString(), "2"));
        }
    }

    @Test
    public void removeAMember() {
        loginWithContacts();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeleteFriendMainActivity.class);
        intent.putExtra("group_id", "601");
        DeleteFriendMainActivity delete = open(DeleteFriendMainActivity.class, intent);
        tick(delete.findViewById(R.id.lv_choose_friend_addgroud_DeleteFrieng), "李老板", "李商");
        delete.findViewById(R.id.bt_greac_groud_DeleteFriengMainActivity).performClick();
        // The removal has gone through once the server no longer has user 2's row in group 601.
        waitFor(() -> member("601", "2") == null);
    }

    @Test
    public void aRefusedRemovalClosesTheProgress() {
        loginWithContacts();
        // Without the owner role, the server refuses the removal, so the test can only wait for
        // the progress dialog to close and then check that user 2 is still a member.
        member("601", "1").addProperty("member_role", "2"); // no longer the owner
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeleteFriendMainActivity.class);
        intent.putExtra("group_id", "601");
        DeleteFriendMainActivity delete = open(DeleteFriendMainActivity.class, intent);
        tick(delete.findViewById(R.id.lv_choose_friend_addgroud_DeleteFrieng), "李老板", "李商");
        delete.findViewById(R.id.bt_greac_groud_DeleteFriengMainActivity).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(member("601", "2"));
    }

    @Test
    public void addAFriendToTheGroup() {
        // This runs before the login, so the contact sync and the add screen already see user 2
        // outside group 601; the test passes when the row comes back.
        server.store.remove("group_members", member("601", "2"));
        loginWithContacts();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseAddFriendToGroupMainActivity.class);
        intent.putExtra("frome", "ChatGroudSettingMainActivity");
        intent.putExtra("group_id", "601");
        ChooseAddFriendToGroupMainActivity add = open(ChooseAddFriendToGroupMainActivity.class, intent);
        tick(add.findViewById(R.id.lv_choose_friend_addgroud), "李老板", "李商");
        add.findViewById(R.id.bt_greac_groud_ChooseAddFriendToGroupMainActivity).performClick();
        waitFor(() -> member("601", "2") != null);
    }
}
