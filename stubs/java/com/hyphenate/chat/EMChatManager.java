/*
 * Stand-in for the Hyphenate chat SDK (not served): in-process message routing and storage, no network.
 * Each chat account has its own set of conversations. sendMessage stores the message in the sender's
 * conversation and a received copy in the conversation of the peer (one-to-one) or of every other group
 * member; when a receiver is the logged-in user, the registered EMMessageListeners are told at once.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    /** user -> (conversation id -> conversation) */
    private final Map<String, Map<String, EMConversation>> stores = new HashMap<String, Map<String, EMConversation>>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<EMMessageListener>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Forgets all conversations and listeners (a new app process). */
    synchronized void reset() {
        stores.clear();
        messageListeners.clear();
    }

    private Map<String, EMConversation> storeOf(String user) {
        Map<String, EMConversation> store = stores.get(user);
        if (store == null) {
            store = new LinkedHashMap<String, EMConversation>();
            stores.put(user, store);
        }
        return store;
    }

    private EMConversation conversationOf(String user, String conversationId, EMConversation.EMConversationType type) {
        Map<String, EMConversation> store = storeOf(user);
        EMConversation conversation = store.get(conversationId);
        if (conversation == null) {
            conversation = new EMConversation(conversationId, type);
            store.put(conversationId, conversation);
        }
        return conversation;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * Sends the message from its sender (the logged-in user unless setFrom named another account).
     * Fails (status FAIL) when nobody is logged in or the message has no receiver.
     */
    public void sendMessage(EMMessage message) {
        // Runs on the caller's thread and sets the final status before returning; the SDK sends
        // asynchronously and reports through the message's status callback.
        List<EMMessage> forCurrentUser = new ArrayList<EMMessage>();
        synchronized (this) {
            String current = client.getCurrentUser();
            if (message.getFrom() == null) {
                message.setFrom(current);
            }
            if (message.getFrom() == null || message.getTo() == null) {
                message.setStatus(EMMessage.Status.FAIL);
                return;
            }
            message.setStatus(EMMessage.Status.SUCCESS);
            boolean cmd = message.getType() == EMMessage.Type.CMD;
            EMConversation.EMConversationType type = EMConversation.typeOf(message.getChatType());
            if (!cmd) {
                conversationOf(message.getFrom(), message.getTo(), type).insertMessage(message);
            }
            for (String receiver : receiversOf(message)) {
                EMMessage copy = message.copyForReceiver();
                if (!cmd) {
                    conversationOf(receiver, copy.conversationId(), type).insertMessage(copy);
                }
                if (receiver.equals(current)) {
                    forCurrentUser.add(copy);
                }
            }
        }
        if (!forCurrentUser.isEmpty()) {
            for (EMMessageListener listener : messageListeners) {
                if (message.getType() == EMMessage.Type.CMD) {
                    listener.onCmdMessageReceived(forCurrentUser);
                } else {
                    listener.onMessageReceived(forCurrentUser);
                }
            }
        }
    }

    private List<String> receiversOf(EMMessage message) {
        List<String> receivers = new ArrayList<String>();
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            receivers.add(message.getTo());
        } else if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            EMGroup group = client.groupManager().getGroup(message.getTo());
            if (group != null) {
                for (String member : group.getMembers()) {
                    if (!member.equals(message.getFrom())) {
                        receivers.add(member);
                    }
                }
            }
        }
        return receivers;
    }

    /** Stores the message in the logged-in user's conversation without sending it. */
    public synchronized void saveMessage(EMMessage message) {
        String current = client.getCurrentUser();
        if (current == null || message.conversationId() == null) {
            return;
        }
        conversationOf(current, message.conversationId(), EMConversation.typeOf(message.getChatType())).insertMessage(message);
    }

    public synchronized void importMessages(List<EMMessage> msgs) {
        for (EMMessage message : msgs) {
            saveMessage(message);
        }
    }

    /** The logged-in user's conversation with this id, or null. */
    public synchronized EMConversation getConversation(String id) {
        String current = client.getCurrentUser();
        if (current == null) {
            return null;
        }
        return storeOf(current).get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = getConversation(id);
        if (conversation == null && createIfNotExists) {
            String current = client.getCurrentUser();
            if (current == null) {
                return new EMConversation(id, type);
            }
            conversation = conversationOf(current, id, type);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        String current = client.getCurrentUser();
        if (current == null) {
            return Collections.emptyMap();
        }
        return new LinkedHashMap<String, EMConversation>(storeOf(current));
    }

    /** Conversations are always in memory here; nothing to load. */
    public void loadAllConversations() {
    }

    /**
     * deleteMessages is ignored and the whole conversation is always dropped; the SDK keeps the
     * stored messages when it is false.
     */
    public synchronized boolean deleteConversation(String username, boolean deleteMessages) {
        String current = client.getCurrentUser();
        if (current == null) {
            return false;
        }
        return storeOf(current).remove(username) != null;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }
}
