/* Stand-in for EaseUI (not served): lets the app draw some messages with its own chat rows. */
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public interface EaseCustomChatRowProvider {
    /** How many custom row types getCustomChatRowType can return (types 1..count). */
    int getCustomChatRowTypeCount();

    /** The custom row type of the message (1..count), or 0 for the kit's own row. */
    int getCustomChatRowType(EMMessage message);

    /** The presenter for the message's custom row, or null for the kit's own row. */
    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
