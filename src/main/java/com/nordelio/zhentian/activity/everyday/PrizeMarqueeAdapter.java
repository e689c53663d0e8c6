/*
 * Builds one marquee item view for each prize record in a scrolling list of winners. Each view
 * shows the first winner on its first line. It shows the second winner on the second line only
 * when the record holds exactly two winners.
 */
package com.nordelio.zhentian.activity.everyday;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.been.PricesListBean;
import com.nordelio.zhentian.been.PricesListPrizeBean;

import java.util.List;

/**
 * 中奖数据列表
 */
public class PrizeMarqueeAdapter extends MarqueeFactory<LinearLayout, PricesListPrizeBean> {

    public PrizeMarqueeAdapter(Context context) {
        super(context);

    }


    @Override
    protected LinearLayout generateMarqueeItemView(PricesListPrizeBean data) {

        // Inflated without a parent; the returned view is attached by the caller.
        LinearLayout contentView = (LinearLayout) View.inflate(mContext, R.layout.item_prices_list_marquee, null);

        //预览恭喜信息滚动
        TextView tvLabel1 = (TextView) contentView.findViewById(R.id.tv_label1);

        TextView tv_label_2 = (TextView) contentView.findViewById(R.id.tv_label2);
        // The record must hold at least one entry, because index 0 is read without a check.
        List<PricesListBean.ExtraRollBean.RollDataBean> list = data.getDatas();
        String text1 = list.get(0).getNick_name() + "获得了" + list.get(0).getPrize_name();
        // The full line, nick name, then 获得了, then the prize name, is passed to
        // StringUtil.changeTextColor together with the prize name and R.color.purples.
        tvLabel1.setText(StringUtil.changeTextColor(mContext, text1, list.get(0).getPrize_name(), R.color.purples));
        // With one entry, or with three or more, the second line is hidden; only a list of exactly
        // two entries fills it.
        if (list.size() == 2) {
            String text2 = list.get(1).getNick_name() + "获得了" + list.get(1).getPrize_name();
            tv_label_2.setText(StringUtil.changeTextColor(mContext, text2, list.get(1).getPrize_name(), R.color.purples));
            tv_label_2.setVisibility(View.VISIBLE);
        } else {
            tv_label_2.setVisibility(View.GONE);
        }

        return contentView;
    }


}
