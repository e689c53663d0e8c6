/*
 * Stand-in for EaseUI (not served): group "ding" (read-ack) messages. A ding message carries the boolean
 * attribute EMDingMessage; the users who acknowledged it are kept per message id.
 */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EaseDingMessageHelper {
    public interface IAckUserUpdateListener {
        void onUpdate(List<String> list);
    }

    static final String KEY_DING = "EMDingMessage";
    private static EaseDingMessageHelper instance;

    private final Map<String, List<String>> ackUsers = new HashMap<String, List<String>>();
    private final Map<String, IAckUserUpdateListener> listeners = new HashMap<String, IAckUserUpdateListener>();

    public static synchronized EaseDingMessageHelper get() {
        if (instance == null) {
            instance = new EaseDingMessageHelper();
        }
        return instance;
    }

    public boolean isDingMessage(EMMessage message) {
        return message.getBooleanAttribute(KEY_DING, false);
    }

    /** The users who acknowledged the message, or null when none did (no acks arrive in-process). */
    public synchronized List<String> getAckUsers(EMMessage message) {
        List<String> users = ackUsers.get(message.getMsgId());
        return users == null ? null : new ArrayList<String>(users);
    }

    public synchronized void setUserUpdateListener(EMMessage message, IAckUserUpdateListener listener) {
        // The listener is only stored and never called here; in EaseUI it gets onUpdate when the
        // message's list of ack users changes.
        listeners.put(message.getMsgId(), listener);
    }
}
