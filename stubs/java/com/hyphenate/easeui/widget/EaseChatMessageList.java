/* Stand-in for EaseUI (not served): the list of a conversation's messages on the chat screen. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class EaseChatMessageList extends RelativeLayout {
    /** Clicks in the message rows. */
    public interface MessageListItemClickListener {
        /** Returns true when the click was handled. */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);

        /** The notice cards of the sales-window group chat. */
        void getNoticeOfDelivery(EMMessage message);

        void getNoticeOfReceiptOfGoods(EMMessage message);

        void getSaleNotice(EMMessage message);

        void getNoticeOfSettlement(EMMessage message);

        void getLogisticsNotification(EMMessage message);
    }

    protected ListView listView;
    protected EaseMessageAdapter messageAdapter;

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        // The kit's message list wraps its list in a SwipeRefreshLayout so that pulling down loads
        // older messages; here it is a bare ListView, with no way to load earlier pages.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the conversation with this user or group; the provider (may be null) gives custom rows. */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        messageAdapter = new EaseMessageAdapter(getContext(), toChatUsername, chatType, customChatRowProvider);
        listView.setAdapter(messageAdapter);
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        if (messageAdapter != null) {
            messageAdapter.setItemClickListener(listener);
        }
    }

    /** Reloads the messages. */
    public void refresh() {
        if (messageAdapter != null) {
            messageAdapter.refresh();
        }
    }

    /** Reloads the messages and scrolls to the last one. */
    public void refreshSelectLast() {
        refresh();
        if (messageAdapter != null && messageAdapter.getCount() > 0) {
            listView.setSelection(messageAdapter.getCount() - 1);
        }
    }

    public ListView getListView() {
        return listView;
    }
}
