package com.nordelio.zhentian.activity.maillist;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatActivity;
import com.nordelio.zhentian.activity.group.GroupMainActivity;
import com.nordelio.zhentian.activity.main.MainActivity;
import com.nordelio.zhentian.database.DatabaseManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.nordelio.zhentian.ChatTestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 36-37: the address book, filled from what the main screen loaded, and its group list. */
public class AddressBookTest extends AppTest {

    private static Intent awaitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            started[0] = shadowOf(activity).getNextStartedActivity();
            while (started[0] != null && started[0].getComponent() == null) {
                started[0] = shadowOf(activity).getNextStartedActivity();
            }
            return started[0] != null;
        });
        return started[0];
    }

    private static void loginWithContacts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        loginAs("13800000001");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> DatabaseManager.getInstance().getUserFriendByFriendId("2") != null
                && DatabaseManager.getInstance().getAllGroups().size() == 1);
    }

    @Test
    public void addressBookListsFriendsAndOpensAProfile() {
        loginWithContacts();
        FriendMainActivity book = Robolectric.buildActivity(FriendMainActivity.class).setup().get();
        ListView friends = book.findViewById(R.id.lv_friend_friends);
        waitFor(() -> findText(friends, "李老板") != null);
        int row = friends.getHeaderViewsCount();
        friends.performItemClick(friends.getChildAt(row), row, friends.getItemIdAtPosition(row));
        Intent profile = awaitStarted(book);
        assertEquals(FriendDetailsMainActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("2", profile.getStringExtra("f_id"));
    }

    /** Job 36: the group entry lists my ordinary groups; a group opens its chat. */
    @Test
    public void groupEntryListsMyGroupsAndOpensTheChat() {
        loginWithContacts();
        FriendMainActivity book = Robolectric.buildActivity(FriendMainActivity.class).setup().get();
        click(book, R.id.lin_qunliao);
        GroupMainActivity groups = Robolectric.buildActivity(GroupMainActivity.class, awaitStarted(book)).setup().get();
        ListView list = groups.findViewById(R.id.lv_group_gourps);
        waitFor(() -> findText(list, "蔬菜产销交流群") != null);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Intent chat = awaitStarted(groups);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("601", chat.getStringExtra("uers_id"));
        assertEquals("hxg601", chat.getBundleExtra("conversation").getString("userId"));
    }
}
