package com.nordelio.zhentian.activity.chathuanxin.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.nordelio.zhentian.activity.chathuanxin.widget.chatrow.MianHolderLogisticsNotification;

/**
 * Row of an "is_logistics_notification" message: the logistics card of a shipment; a tap opens
 * the shipment's logistics (getLogisticsNotification).
 */
public class LogisticsNoticePresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new MianHolderLogisticsNotification(cxt, message, position, adapter);
    }
}
