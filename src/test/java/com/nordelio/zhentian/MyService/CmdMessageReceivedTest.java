/*
 * Each test logs in with contacts, has another seeded user change something through a real HTTP
 * request to the server, and then waits until the command message the server sends has updated the
 * local database and, where a chat is open, its title.
 */
package com.nordelio.zhentian.MyService;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatActivity;
import com.nordelio.zhentian.database.DatabaseManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;

/** Changes the server sends as chat command messages update the local database and the open screens. */
public class CmdMessageReceivedTest extends AppTest {

    /** Another user acts through the server, as their own app would. */
    private void callAs(String userId, String path, String... params) throws Exception {
        // Writing the token into the user's row first makes the login_code sent below match what
        // the server holds for that user.
        server.store.find("users", "user_id", userId).addProperty("token", "token" + userId);
        StringBuilder body = new StringBuilder("user_id=" + userId + "&login_code=token" + userId);
        // params alternate name and value, and only values are URL-encoded. For callAs("2", path,
        // "group_id", "601") the body is user_id=2&login_code=token2&group_id=601.
        for (int i = 0; i < params.length; i += 2) {
            body.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
        // Only the HTTP status is checked; the reply body is closed unread.
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }

    @Test
    public void renamedGroupReachesTheDatabaseAndTheOpenChat() throws Exception {
        loginWithContacts();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", "hxg601");
        bundle.putInt("chatType", 2);
        intent.putExtra("conversation", bundle);
        intent.putExtra("uers_id", "601");
        intent.putExtra("type", 2);
        ChatActivity chat = open(ChatActivity.class, intent);
        TextView title = chat.findViewById(R.id.headTitle);
        // The title must show the old group name first, so the later change is seen as a change
        // rather than the first load.
        waitFor(() -> title.getText().toString().startsWith("蔬菜产销交流群("));

        callAs("2", "Api/Group/groupNameEdit", "group_id", "601", "group_name", "白菜群");
        // Both waits must pass: the rename has to reach the stored group and the open chat's
        // title.
        waitFor(() -> "白菜群".equals(DatabaseManager.getInstance().getGroup("601").getGroup_name()));
        waitFor(() -> title.getText().toString().startsWith("白菜群("));
    }

    @Test
    public void acceptedFriendRequestAddsTheFriend() throws Exception {
        loginWithContacts();
        JsonObject apply = new JsonObject();
        apply.addProperty("friend_apply_id", "551");
        apply.addProperty("from_id", "1");
        apply.addProperty("to_id", "11");
        apply.addProperty("status", "0");
        apply.addProperty("msg", "");
        apply.addProperty("remark", "");
        apply.addProperty("is_circle", "1");
        // The pending request from user 1 to user 11 is written straight into the store, so user
        // 11 has something to accept.
        server.store.insert("friend_applies", apply);

        callAs("11", "Api/User/friendApplyReply", "friend_apply_id", "551", "remark", "", "is_circle", "1");
        waitFor(() -> DatabaseManager.getInstance().getUserFriendByFriendId("11") != null);
        assertEquals("hx_13800000011", DatabaseManager.getInstance().getUserFriendByFriendId("11").getHx_user());
    }

    @Test
    public void memberLeavingIsNoticedInTheGroupChat() throws Exception {
        loginWithContacts();
        // Waiting for both members first means the drop to one below comes from the exit, not from
        // a sync still in progress.
        waitFor(() -> DatabaseManager.getInstance().getGroupMembers("601").size() == 2);
        callAs("2", "Api/Group/groupExit", "group_id", "601");
        waitFor(() -> DatabaseManager.getInstance().getGroupMembers("601").size() == 1);
        waitFor(() -> EMClient.getInstance().chatManager().getConversation("hxg601") != null);
        // The leave notice is read from the group conversation's last message, as its text
        // attribute.
        EMMessage notice = EMClient.getInstance().chatManager().getConversation("hxg601").getLastMessage();
        assertEquals("李老板 退出群聊", notice.getStringAttribute("text", ""));
    }
}
