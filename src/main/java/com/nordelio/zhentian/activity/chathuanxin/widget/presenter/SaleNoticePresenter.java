/*
 * Returns a NoticeCardChatRow fixed to kind SALE, so the text is parsed as a SaleNotice. The card
 * lists customer, count and weight, and amount, and a tap goes to getSaleNotice.
 */
package com.nordelio.zhentian.activity.chathuanxin.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.nordelio.zhentian.activity.chathuanxin.widget.chatrow.NoticeCardChatRow;

/**
 * Row of an "is_sale_notice" message: the sale notice card; a tap opens the sale
 * (getSaleNotice).
 */
public class SaleNoticePresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new NoticeCardChatRow(cxt, message, position, adapter, NoticeCardChatRow.SALE);
    }
}
