/*
 * Returns a new MianHolderNotification for each message routed here. The presenter holds no state,
 * so reading the text attribute and drawing the notice are left entirely to that row class.
 */
package com.nordelio.zhentian.activity.chathuanxin.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.nordelio.zhentian.activity.chathuanxin.widget.chatrow.MianHolderNotification;

/**
 * Row of an "is_main_notification" message: the group's system notice, shown as the plain text of
 * its "text" attribute.
 */
public class MianNoticePresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new MianHolderNotification(cxt, message, position, adapter);
    }
}
