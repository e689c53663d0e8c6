/* Stand-in for EaseUI (not served): the kit's own message row; shows the text, or a short label for image, voice and location messages. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseSmileUtils;

public class EaseChatRowText extends EaseChatRow {
    private TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_message : R.layout.ease_row_sent_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onSetUpView() {
        String text;
        // Image, voice and location messages get a short label in this stub, unlike EaseUI, whose
        // text row shows only a text body and leaves those types to their own row classes.
        switch (message.getType()) {
            case TXT:
                text = ((EMTextMessageBody) message.getBody()).getMessage();
                break;
            case IMAGE:
                text = "[图片]";
                break;
            case VOICE:
                text = "[语音] " + ((EMVoiceMessageBody) message.getBody()).getLength() + "\"";
                break;
            case LOCATION:
                text = "[位置] " + ((EMLocationMessageBody) message.getBody()).getAddress();
                break;
            default:
                text = "";
                break;
        }
        contentView.setText(EaseSmileUtils.getSmiledText(context, text), TextView.BufferType.SPANNABLE);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        progressBar.setVisibility(msg.status() == EMMessage.Status.INPROGRESS || msg.status() == EMMessage.Status.CREATE ? VISIBLE : GONE);
        statusView.setVisibility(msg.status() == EMMessage.Status.FAIL ? VISIBLE : GONE);
    }
}
