/*
 * Returns a NoticeCardChatRow fixed to kind RECEIPT, so each message is parsed as a ReceiveNotice.
 * Its card ends with the receive time, and a tap goes to getNoticeOfReceiptOfGoods.
 */
package com.nordelio.zhentian.activity.chathuanxin.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.nordelio.zhentian.activity.chathuanxin.widget.chatrow.NoticeCardChatRow;

/**
 * Row of an "is_receipt_of_goods_notice_of" message: the goods-receipt notice card; a tap opens
 * the receipt check (getNoticeOfReceiptOfGoods).
 */
public class ReceiptOfGoodsNoticePresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new NoticeCardChatRow(cxt, message, position, adapter, NoticeCardChatRow.RECEIPT);
    }
}
