/*
 * Fills one logistics list row from a LogisticsListBeen. The constructor binds six TextViews from
 * rootView through ButterKnife, and bind writes the row number, the formatted creation time, the
 * weight, the count, the route and the distance into them.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics.Adapter.ViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Logistics.Been.LogisticsListBeen;
import com.nordelio.zhentian.myutils.DateUtils;

/*物流跟踪 列表item*/
public class LogisticsHolder extends RecyclerView.ViewHolder {

    Context context;
    View rootView;

    @BindView(R.id.tv_xuhao_logistics)
    TextView tvXuhao;
    @BindView(R.id.tv_time_logistics)
    TextView tvTime;
    @BindView(R.id.tv_dizhi_logistics)
    TextView tvDizhi;
    @BindView(R.id.tv_mumber_logistics)
    TextView tvMumber;
    @BindView(R.id.tv_lucheng_logistics)
    TextView tvLucheng;
    @BindView(R.id.tv_weight_logistics)
    TextView tvWeight;

    public LogisticsHolder(Context context, View rootView) {
        super(rootView);
        this.context=context;
        //绑定 参数：rootView
        ButterKnife.bind(this,rootView);
        this.rootView=rootView;
    }


    public void bind(LogisticsListBeen logisticsListBeen,int position) {
        // Rows are numbered from 1, so position 0 shows "1".
        tvXuhao.setText("" + (position + 1));
        //格式化时间
        String time = DateUtils.getInstance().formatDateMinute(logisticsListBeen.getCreate_time() + "000");
        tvTime.setText(time);
        //设置重量
        tvWeight.setText(logisticsListBeen.getTotal_weight());
        //设置数量
        tvMumber.setText(logisticsListBeen.getTotal_number());
        // 始发地到目的地
        String s = logisticsListBeen.getProvince_name_base() + logisticsListBeen.getCity_name_base() + " 到 " + logisticsListBeen.getProvince_name_market() + logisticsListBeen.getCity_name_market();
        tvDizhi.setText(s);
        // 距离
        float dis = StringUtil.toFloat(logisticsListBeen.getDistance());
        if (dis > 0){
            tvLucheng.setText("全程" + StringUtil.formatMoney(0, Math.round(dis/1000)) +"公里");
        } else {
            tvLucheng.setText("全程0公里");
        }
    }
}
