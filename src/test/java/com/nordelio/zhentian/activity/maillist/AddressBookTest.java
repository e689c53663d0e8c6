/*
 * Robolectric tests open the address book after loginWithContacts has let the main screen load
 * contacts and groups into the local database. The book and group list then read that data. A tap
 * on a friend should open their profile, and a tap on a group its group chat, each checked by the
 * started intent's extras.
 */
package com.nordelio.zhentian.activity.maillist;

import android.content.Intent;
import android.widget.ListView;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatActivity;
import com.nordelio.zhentian.activity.group.GroupMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.nordelio.zhentian.ChatTestViews.findText;
import static org.junit.Assert.assertEquals;

/** The address book, filled from what the main screen loaded, and its group list. */
public class AddressBookTest extends AppTest {

    @Test
    public void addressBookListsFriendsAndOpensAProfile() {
        // The address book reads from the local database, so contacts must be loaded by the main
        // screen first.
        loginWithContacts();
        FriendMainActivity book = Robolectric.buildActivity(FriendMainActivity.class).setup().get();
        ListView friends = book.findViewById(R.id.lv_friend_friends);
        waitFor(() -> findText(friends, "李老板") != null);
        // ListView positions count the header views first, so the first friend sits at
        // getHeaderViewsCount; the click passes its view, position and id as a real tap would.
        int row = friends.getHeaderViewsCount();
        friends.performItemClick(friends.getChildAt(row), row, friends.getItemIdAtPosition(row));
        Intent profile = awaitStarted(book);
        assertEquals(FriendDetailsMainActivity.class.getName(), profile.getComponent().getClassName());
        // f_id carries the friend's user id.
        assertEquals("2", profile.getStringExtra("f_id"));
    }

    /** The group entry lists my ordinary groups; a group opens its chat. */
    @Test
    public void groupEntryListsMyGroupsAndOpensTheChat() {
        loginWithContacts();
        FriendMainActivity book = Robolectric.buildActivity(FriendMainActivity.class).setup().get();
        click(book, R.id.lin_qunliao);
        // The group screen is opened from the intent the group entry started.
        GroupMainActivity groups = open(GroupMainActivity.class, awaitStarted(book));
        ListView list = groups.findViewById(R.id.lv_group_gourps);
        waitFor(() -> findText(list, "蔬菜产销交流群") != null);
        // The group list has no headers, so the first group is at position 0.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Intent chat = awaitStarted(groups);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the group id under uers_id and the group's chat id inside the
        // conversation bundle.
        assertEquals("601", chat.getStringExtra("uers_id"));
        assertEquals("hxg601", chat.getBundleExtra("conversation").getString("userId"));
    }
}
