/*
 * Renders a chat row that shows the message's "text" attribute as plain tip text in a single
 * TextView. The send status handling is the same as in the logistics row: progress bar and status
 * view visibility follow the message status, and on success ding messages get an acknowledgement
 * count that a registered listener keeps up to date.
 */
package com.nordelio.zhentian.activity.chathuanxin.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.nordelio.zhentian.R;

import java.util.List;

public class MianHolderNotification extends EaseChatRow {
    /**
     * Looked up in onFindViewById, so it is null until that runs.
     */
    TextView tipText;

    public MianHolderNotification(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.main_holder_notification : R.layout
                                     .main_holder_notification, this);
    }

    @Override
    protected void onFindViewById() {
        tipText=(TextView)findViewById(R.id.tv_tishi_context);
    }

    @Override
    protected void onSetUpView() {
        try {
            // A missing attribute shows as an empty string, not as an error.
            String text = message.getStringAttribute("text", "");
            tipText.setText(text);
        } catch (Exception e) {
        }
    }

    /**
     * Only CREATE, SUCCESS, FAIL and INPROGRESS change the indicators. Exceptions from the
     * inherited views are swallowed.
     */
    @Override
    protected void onViewUpdate(EMMessage msg) {
        try {
            switch (msg.status()) {
                case CREATE:
                    showCreateState();
                    break;
                case SUCCESS:
                    showSuccessState();
                    break;
                case FAIL:
                    showFailState();
                    break;
                case INPROGRESS:
                    showInProgressState();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }


    private void showCreateState() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    /**
     * Besides hiding both indicators, this shows the acknowledgement count for ding messages, with
     * a null list counted as 0. It also re-registers the listener each time success is shown.
     */
    private void showSuccessState() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        if (EaseDingMessageHelper.get().isDingMessage(message)) {
            if (ackedView != null) {
                ackedView.setVisibility(View.VISIBLE);
                List<String> userList = EaseDingMessageHelper.get().getAckUsers(message);
                int size = userList == null ? 0 : userList.size();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), size));
            }
        }

        EaseDingMessageHelper.get().setUserUpdateListener(message, ackUserUpdateListener);
    }

    private void showFailState() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
    }

    private void showInProgressState() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    /**
     * Passes the new list size straight to updateAckCount.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener ackUserUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userList) {
            updateAckCount(userList.size());
        }
    };

    /**
     * Runs through ackedView.post so the update happens on the UI thread. It is skipped when the
     * layout has no ackedView.
     */
    public void updateAckCount(final int count) {
        if (ackedView != null) {
            ackedView.post(new Runnable() {
                @Override
                public void run() {
                    ackedView.setVisibility(View.VISIBLE);
                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
                }
            });
        }
    }
}
