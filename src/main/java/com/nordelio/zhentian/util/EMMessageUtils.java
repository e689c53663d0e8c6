/*
 * Helpers for Hyphenate chat messages. They read a message's text, tag a message with the server's
 * chat id and type as attributes, and build a notice that reuses that tagging and is saved to the
 * local chat store.
 */
package com.nordelio.zhentian.util;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;

public class EMMessageUtils {
    public static String getTextContent(EMMessage msg) {
        EMMessageBody msgBody = msg.getBody();
        if (msgBody instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) msgBody).getMessage();
        }
        // Any non-text body yields the empty string, and so does a null body, since instanceof is
        // false for null.
        return "";
    }

    public static void setServerChatAttributes(String server_chat_id, String server_chat_type, EMMessage message) {
        if (message != null) {
            message.setAttribute("kServerChatId", server_chat_id);
            // The type is stored as an int, so a null or non-numeric string throws
            // NumberFormatException here; a null message skips this.
            message.setAttribute("kServerChatType", Integer.valueOf(server_chat_type).intValue());
        }
    }

    public static void sendTextNotification(String text, String fromU, String server_chat_id, String type) {
        // The body is the fixed key is_main_notification, and fromU is the conversation's
        // recipient; the shown text travels in the text attribute.
        EMMessage emMessage = EMMessage.createTxtSendMessage("is_main_notification", fromU);
        // Types 1 and 2 mark a group chat; any other value keeps the message's default chat type.
        if ("1".equals(type) || "2".equals(type)) {
            emMessage.setChatType(EMMessage.ChatType.GroupChat);
        }

        setServerChatAttributes(server_chat_id, type, emMessage);
        emMessage.setAttribute("text", text);
        // A local notice only (like the one FriendVerifyModel saves): stored, not sent.
        EMClient.getInstance().chatManager().saveMessage(emMessage);
    }
}
