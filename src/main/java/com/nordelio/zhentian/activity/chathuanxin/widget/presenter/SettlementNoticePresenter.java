/*
 * Returns a NoticeCardChatRow fixed to kind SETTLEMENT, so the text is parsed as a CarLengthList.
 * The card shows the sale and settled amounts, and a tap goes to getNoticeOfSettlement.
 */
package com.nordelio.zhentian.activity.chathuanxin.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.nordelio.zhentian.activity.chathuanxin.widget.chatrow.NoticeCardChatRow;

/**
 * Row of an "is_settlement_notice_of" message: the settlement notice card; a tap opens the
 * order's settlement (getNoticeOfSettlement).
 */
public class SettlementNoticePresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new NoticeCardChatRow(cxt, message, position, adapter, NoticeCardChatRow.SETTLEMENT);
    }
}
