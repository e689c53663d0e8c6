/*
 * Opens ChatActivity with the intent the conversation list would build, sends through its input
 * box, injects replies through the chat client, and waits until both appear in the message list;
 * the last test reaches the chat from the main screen instead.
 */
package com.nordelio.zhentian.activity.chathuanxin.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.nordelio.zhentian.ChatTestViews.findText;
import static com.nordelio.zhentian.ChatTestViews.receiveText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** One-to-one and group chat. */
public class ChatActivityTest extends AppTest {

    /** The intent the conversation list builds (type 1 one-to-one, 2 group). */
    static Intent chatIntent(int type, String hxId, String serverId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", hxId);
        bundle.putInt("chatType", type);
        bundle.putString("kServerChatId", serverId);
        // The server chat type is one less than the chat type: 0 for one-to-one, 1 for group.
        bundle.putInt("kServerChatType", type - 1);
        intent.putExtra("uers_id", serverId);
        intent.putExtra("type", type);
        intent.putExtra("conversation", bundle);
        intent.putExtra("name", name);
        return intent;
    }

    private static void type(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        // Nothing is idled here; the callers' waitFor does that while polling for the message.
        chat.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void oneToOneChatSendsAndReceives() {
        loginAs("13800000001");
        ChatActivity chat = open(ChatActivity.class, chatIntent(1, "hx_13800000002", "2", "李老板"));
        type(chat, "白菜今天多少钱");
        waitFor(() -> findText(chat.findViewById(R.id.message_list), "白菜今天多少钱") != null);
        // The sent message is read back from the conversation named by the peer's hx id, and my_id
        // must carry the sender's server id, 1 for 13800000001.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("hx_13800000002").getLastMessage();
        assertEquals("hx_13800000002", sent.getTo());
        assertEquals("1", sent.getStringAttribute("my_id", ""));

        receiveText("hx_13800000002", "hx_13800000001", false, "一块二一斤");
        waitFor(() -> findText(chat.findViewById(R.id.message_list), "一块二一斤") != null);
    }

    @Test
    public void groupChatSendsAndReceives() {
        loginAs("13800000001");
        // Both accounts are put into hxg601 directly, so sending and receiving in the group work
        // after loginAs alone.
        EMClient.getInstance().groupManager().addUsersToGroup("hxg601", new String[]{"hx_13800000001", "hx_13800000002"});
        ChatActivity chat = open(ChatActivity.class, chatIntent(2, "hxg601", "601", null));
        type(chat, "大家好");
        waitFor(() -> findText(chat.findViewById(R.id.message_list), "大家好") != null);
        // Checks the outgoing message was marked as a group message.
        assertEquals(EMMessage.ChatType.GroupChat,
                EMClient.getInstance().chatManager().getConversation("hxg601").getLastMessage().getChatType());

        receiveText("hx_13800000002", "hxg601", true, "收到");
        waitFor(() -> findText(chat.findViewById(R.id.message_list), "收到") != null);
    }

    @Test
    public void aOneToOneChatAfterAGroupChatShowsTheRemark() {
        loginWithContacts();
        EMClient.getInstance().groupManager().addUsersToGroup("hxg601", new String[]{"hx_13800000001", "hx_13800000002"});
        ActivityController<ChatActivity> group = Robolectric.buildActivity(ChatActivity.class, chatIntent(2, "hxg601", "601", null)).setup();
        receiveText("hx_13800000002", "hxg601", true, "收到");
        waitFor(() -> findText(group.get().findViewById(R.id.message_list), "收到") != null);
        // The group screen is fully destroyed before the one-to-one chat opens, so the checks
        // below run after a complete group chat lifecycle.
        group.pause().stop().destroy();

        ChatActivity chat = open(ChatActivity.class, chatIntent(1, "hx_13800000002", "2", "李老板"));
        receiveText("hx_13800000002", "hx_13800000001", false, "一块二一斤");
        waitFor(() -> findText(chat.findViewById(R.id.message_list), "一块二一斤") != null);
        // The header must show the name for user 2, not the group's, after a group chat ran first.
        assertEquals("李老板", ((TextView) chat.findViewById(R.id.tv_userid)).getText().toString());
    }

    @Test
    public void customerServiceChatOpensFromTheMineTab() {
        grantStartPermissions();
        loginAs("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vPg_main_fr)).setCurrentItem(4, false);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.li_myshoucang_fragment_mine).performClick();
        Intent[] opened = new Intent[1];
        // The assignment inside the condition keeps the polled intent, since
        // getNextStartedActivity removes it from the queue.
        waitFor(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), opened[0].getComponent().getClassName());

        ChatActivity chat = open(ChatActivity.class, opened[0]);
        type(chat, "我的订单没到");
        waitFor(() -> findText(chat.findViewById(R.id.message_list), "我的订单没到") != null);
        // The customer service conversation is found by the userId in the intent's bundle, and its
        // last message must go to user 11's hx_user.
        assertEquals(server.store.find("users", "user_id", "11").get("hx_user").getAsString(),
                EMClient.getInstance().chatManager().getConversation(opened[0].getBundleExtra("conversation").getString("userId")).getLastMessage().getTo());
    }
}
