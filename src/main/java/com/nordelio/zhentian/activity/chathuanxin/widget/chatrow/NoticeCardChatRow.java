/*
 * One row class serves four notice kinds: the kind passed by the presenter picks both the Gson
 * target type and the listener method a tap calls. EaseChatRow drives the steps in order.
 * onInflateView adds the shared card layout, onFindViewById caches its views, onSetUpView parses
 * the message and fills them, and onViewUpdate reflects the send status. The click listener is
 * attached only after a successful parse, so a bind whose JSON is empty, malformed or of an
 * unknown kind attaches no click handling.
 */
package com.nordelio.zhentian.activity.chathuanxin.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.been.CarLengthList;
import com.nordelio.zhentian.activity.chathuanxin.been.ConsignNotice;
import com.nordelio.zhentian.activity.chathuanxin.been.ReceiveNotice;
import com.nordelio.zhentian.activity.chathuanxin.been.SaleNotice;
import com.nordelio.zhentian.myutils.DateUtils;

/**
 * Card row for a delivery, goods-receipt, settlement or sale notice of a sales-window group. The
 * notice is JSON in the message's "text" attribute; the card shows a title and three summary lines
 * and a tap hands the message to the list's click listener for that notice kind.
 */
public class NoticeCardChatRow extends EaseChatRow {

    /**
     * Kind values that the presenters pass in. Any other value makes onSetUpView return without
     * filling or wiring the card.
     */
    public static final int DELIVERY = 1;
    public static final int RECEIPT = 2;
    public static final int SETTLEMENT = 3;
    public static final int SALE = 4;

    /**
     * Fixed for this row's life. Both the parse in onSetUpView and the dispatch in the click
     * listener switch on it.
     */
    final int kind;
    TextView tvTitle;
    TextView tvLine1;
    TextView tvLine2;
    TextView tvLine3;
    RelativeLayout rlCard;

    public NoticeCardChatRow(Context context, EMMessage message, int position, BaseAdapter adapter, int kind) {
        super(context, message, position, adapter);
        this.kind = kind;
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.main_chat_logistics_notification_layout, this);
    }

    @Override
    protected void onFindViewById() {
        tvTitle = (TextView) findViewById(R.id.tv_biaoti_wuliutongzhi);
        tvLine1 = (TextView) findViewById(R.id.tv_address_wuliutongzhi);
        tvLine2 = (TextView) findViewById(R.id.tv_xingshi_wuliutongzhi);
        tvLine3 = (TextView) findViewById(R.id.tv_time_yujishijian);
        rlCard = (RelativeLayout) findViewById(R.id.rl_wuliu_main);
    }

    @Override
    protected void onSetUpView() {
        // A message without the attribute yields "", which Gson turns into null, so the null
        // checks below return early and leave the card as inflated.
        String text = message.getStringAttribute("text", "");
        Gson gson = new Gson();
        try {
            switch (kind) {
                case DELIVERY: {
                    ConsignNotice n = gson.fromJson(text, ConsignNotice.class);
                    if (n == null) return;
                    // String concatenation renders a missing field as the text "null", so a notice
                    // without base_name gets a title that starts with null.
                    show(n.getBase_name() + "发货通知",
                            "件数：" + n.getTotal_number() + "    重量：" + n.getTotal_weight(),
                            "订单号：" + n.getOrder_sn(),
                            "预计到达：" + seconds(n.getPredict_time()));
                    break;
                }
                case RECEIPT: {
                    ReceiveNotice n = gson.fromJson(text, ReceiveNotice.class);
                    if (n == null) return;
                    show(n.getBase_name() + "收货通知",
                            "件数：" + n.getTotal_number() + "    重量：" + n.getTotal_weight(),
                            "订单号：" + n.getOrder_sn(),
                            "收货时间：" + seconds(n.getReceive_time()));
                    break;
                }
                case SETTLEMENT: {
                    CarLengthList n = gson.fromJson(text, CarLengthList.class);
                    if (n == null) return;
                    // Settlement and sale notices take their title from group_base rather than
                    // base_name, and the sale card shows no time at all.
                    show(n.getGroup_base() + "结算通知",
                            "销售金额：" + n.getSale_money() + "    结算金额：" + n.getTotal_fee(),
                            "订单号：" + n.getOrder_sn(),
                            "结算时间：" + seconds(n.getCreate_time()));
                    break;
                }
                case SALE: {
                    SaleNotice n = gson.fromJson(text, SaleNotice.class);
                    if (n == null) return;
                    show(n.getGroup_base() + "销售通知",
                            "客户：" + n.getCustomer_name(),
                            "件数：" + n.getTotal_number() + "    重量：" + n.getTotal_weight(),
                            "金额：" + n.getTotal_price());
                    break;
                }
                default:
                    return;
            }
        } catch (Exception e) {
            // Text that is not the notice JSON leaves the card as inflated.
            return;
        }
        // Reached only after a successful parse. The listener reads kind again at tap time to pick
        // the callback.
        rlCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // itemClickListener comes from EaseChatRow and may be unset, in which case a tap
                // does nothing.
                if (itemClickListener == null) {
                    return;
                }
                switch (kind) {
                    case DELIVERY:
                        itemClickListener.getNoticeOfDelivery(message);
                        break;
                    case RECEIPT:
                        itemClickListener.getNoticeOfReceiptOfGoods(message);
                        break;
                    case SETTLEMENT:
                        itemClickListener.getNoticeOfSettlement(message);
                        break;
                    case SALE:
                        itemClickListener.getSaleNotice(message);
                        break;
                }
            }
        });
    }

    /**
     * Writes the four texts into the views that onFindViewById cached, so it must not run before
     * that step.
     */
    private void show(String title, String line1, String line2, String line3) {
        tvTitle.setText(title);
        tvLine1.setText(line1);
        tvLine2.setText(line2);
        tvLine3.setText(line3);
    }

    /** Unix seconds as text to "yyyy/MM/dd HH:mm"; "" when missing. */
    private static String seconds(String time) {
        // A null or empty time gives an empty string, which leaves only the label, such as
        // "预计到达：".
        if (time == null || time.isEmpty()) {
            return "";
        }
        // Appending three zeros turns seconds into milliseconds as text before formatDateMinute
        // formats it: "1234" becomes "1234000".
        return DateUtils.getInstance().formatDateMinute(time + "000");
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // The card layout may have no progress or status view.
        if (progressBar == null || statusView == null) {
            return;
        }
        // CREATE and INPROGRESS show only the spinner, and FAIL shows only the status icon. Every
        // other status, such as SUCCESS, hides both.
        switch (msg.status()) {
            case CREATE:
            case INPROGRESS:
                progressBar.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
                break;
            case FAIL:
                progressBar.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                break;
            default:
                progressBar.setVisibility(View.GONE);
                statusView.setVisibility(View.GONE);
                break;
        }
    }
}
