/*
 * Stand-in for EaseUI (not served): adapter of the chat message list. Row types 0/1 are the kit's own
 * received/sent rows; custom row type t (1..count) of the EaseCustomChatRowProvider is view type t + 1.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;

import java.util.ArrayList;
import java.util.List;

public class EaseMessageAdapter extends BaseAdapter {
    private static final int BUILT_IN_TYPES = 2;

    private final Context context;
    private final String toChatUsername;
    private final int chatType;
    private final EaseCustomChatRowProvider customRowProvider;
    private EaseChatMessageList.MessageListItemClickListener itemClickListener;
    private List<EMMessage> messages = new ArrayList<EMMessage>();

    public EaseMessageAdapter(Context context, String toChatUsername, int chatType, EaseCustomChatRowProvider customRowProvider) {
        this.context = context;
        this.toChatUsername = toChatUsername;
        this.chatType = chatType;
        this.customRowProvider = customRowProvider;
    }

    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /** Reloads the conversation's messages (call on the main thread). */
    public void refresh() {
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        messages = conversation.getAllMessages();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return BUILT_IN_TYPES + (customRowProvider == null ? 0 : customRowProvider.getCustomChatRowTypeCount());
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        if (customRowProvider != null) {
            int customType = customRowProvider.getCustomChatRowType(message);
            if (customType > 0) {
                return customType + BUILT_IN_TYPES - 1;
            }
        }
        return message.direct() == EMMessage.Direct.RECEIVE ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        EaseChatRowPresenter presenter;
        if (convertView == null || !(convertView.getTag() instanceof EaseChatRowPresenter)) {
            presenter = null;
            if (customRowProvider != null) {
                presenter = customRowProvider.getCustomChatRow(message, position, this);
            }
            // Every built-in row falls back to the text presenter here, whatever the message type.
            // EaseUI has its own rows and view types for image, voice, location, file and other
            // bodies.
            if (presenter == null) {
                presenter = new EaseChatTextPresenter();
            }
            convertView = presenter.createChatRow(context, message, position, this);
            convertView.setTag(presenter);
        } else {
            presenter = (EaseChatRowPresenter) convertView.getTag();
        }
        presenter.setup(message, position, itemClickListener);
        return convertView;
    }
}
