/*
 * Robolectric tests for the settings of one-to-one chats and of ordinary group 601, run against
 * the stub server. Each test logs in through MainActivity and waits until the friends and exactly
 * one group are synced into the local database. It then works the settings screens by clicks and
 * dialog confirmations. After each step it checks the server rows, the local database and the
 * chat-service conversations.
 */
package com.nordelio.zhentian.activity.chatnextset;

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

import static com.nordelio.zhentian.ChatTestViews.clickInLatestDialog;
import static com.nordelio.zhentian.ChatTestViews.receiveText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** One-to-one and ordinary-group chat settings. */
public class ChatSettingsTest extends AppTest {

    /**
     * Building MainActivity starts the contact and group sync, and the wait holds until both have
     * landed locally.
     */
    private void loginWithContacts(String phone) {
        grantStartPermissions();
        loginAs(phone);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> DatabaseManager.getInstance().getAllUserFriendBeens().size() > 0
                && DatabaseManager.getInstance().getAllGroups().size() == 1);
    }

    /**
     * Two or more tiles in the grid means the members of group 601 have been loaded into it.
     */
    private ChatGroudSettingMainActivity openGroupSettings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroudSettingMainActivity.class);
        intent.putExtra("groupid", "601");
        ChatGroudSettingMainActivity settings = open(ChatGroudSettingMainActivity.class, intent);
        waitFor(() -> ((android.widget.GridView) settings.findViewById(R.id.gd_chatimg_chatsetting_group)).getCount() >= 2);
        return settings;
    }

    @Test
    public void friendChatIsPinnedAndItsHistoryCleared() {
        loginWithContacts("13800000001");
        // An incoming message creates the recent-chat entry and the conversation, which the
        // clear-history step must later remove.
        receiveText("hx_13800000002", "hx_13800000001", false, "在吗");
        waitFor(() -> DatabaseManager.getInstance().getNearlistByHxUser("hx_13800000002") != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatSettingsMainActivity.class);
        intent.putExtra("f_id", "2");
        ChatSettingsMainActivity settings = open(ChatSettingsMainActivity.class, intent);
        android.widget.GridView grid = settings.findViewById(R.id.gd_chatimg_chatsetting);
        // The grid shows 2 tiles for friend 2, and the same count is expected after the rebuild.
        waitFor(() -> grid.getCount() == 2);

        // the friend's page comes back with result 1 (remark edited): the grid is rebuilt and keeps its tiles
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_friend_photo_addchat));
        boolean[] redrawn = new boolean[1];
        grid.getAdapter().registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                redrawn[0] = true;
            }
        });
        // The started intent is handed back with result code 1, the code the screen treats as an
        // edited remark.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, 1, null);
        waitFor(() -> redrawn[0]);
        assertEquals(2, grid.getCount());

        click(settings, R.id.img_top_chat);
        JsonObject row = server.store.all("friends", "user_id", "1").get(0);
        // Pinning must reach both the server friend row of user 1 and the local friend record of
        // friend 2.
        waitFor(() -> "1".equals(row.get("is_top").getAsString())
                && "1".equals(DatabaseManager.getInstance().getUserFriendByFriendId("2").getIs_top()));

        click(settings, R.id.tv_delte_chat);
        // Clearing happens only after the dialog is confirmed; it removes both the conversation
        // and the recent-chat entry.
        clickInLatestDialog("确定");
        assertNull(EMClient.getInstance().chatManager().getConversation("hx_13800000002"));
        assertNull(DatabaseManager.getInstance().getNearlistByHxUser("hx_13800000002"));
    }

    @Test
    public void memberLeavesTheGroup() {
        loginWithContacts("13800000002");
        // Both users are put into chat-service group hxg601, so a message can arrive there and
        // there is a group for the member to leave.
        EMClient.getInstance().groupManager().addUsersToGroup("hxg601", new String[]{"hx_13800000001", "hx_13800000002"});
        receiveText("hx_13800000001", "hxg601", true, "欢迎");
        ChatGroudSettingMainActivity settings = openGroupSettings();

        click(settings, R.id.bt_deleteGroup_chatGroupSetting);
        clickInLatestDialog("确定");
        // The screen finishes once leaving succeeds; then the server membership, the local group
        // and its conversation are all gone.
        waitFor(() -> settings.isFinishing());
        assertNull(member("601", "2"));
        assertNull(DatabaseManager.getInstance().getGroup("601"));
        assertNull(EMClient.getInstance().chatManager().getConversation("hxg601"));
    }

    @Test
    public void groupCanBePinnedAndMuted() {
        loginWithContacts("13800000002");
        ChatGroudSettingMainActivity settings = openGroupSettings();

        settings.findViewById(R.id.img_top_chat_group).performClick();
        // Pinning and muting are checked on user 2's membership row in group 601, each waited for
        // because the requests are asynchronous.
        waitFor(() -> "1".equals(member("601", "2").get("is_top").getAsString()));
        settings.findViewById(R.id.img_miandarao_chat_group).performClick();
        waitFor(() -> "1".equals(member("601", "2").get("is_disturb").getAsString()));
    }
}
