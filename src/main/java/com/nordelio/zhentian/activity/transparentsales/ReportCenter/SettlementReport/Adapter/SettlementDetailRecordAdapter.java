/*
 * Lists settlement detail records, one row per BalanceList entry, numbered from 1. getItemView
 * reuses a recycled row and the ViewHolder kept in its tag when one is offered. Otherwise it
 * inflates the row layout and creates and tags a new holder. In both cases it then binds the entry
 * at that position, passing the position along so the row can show its sequence number.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.Been.SettlementDetailRecordBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.myutils.DateUtils;

import java.util.List;

/**
 * 清算明细
 */
public class SettlementDetailRecordAdapter extends MyBaseAdapter<SettlementDetailRecordBeen.BalanceList> {

    public SettlementDetailRecordAdapter(Context context, List<SettlementDetailRecordBeen.BalanceList> data) {
        super(context, data);

    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_settlement_detail_record, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // The tag holds the ViewHolder stored when this row was first inflated, so the views
            // are not looked up again.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The position is passed along only to build the row number; the entry itself comes from
        // the inherited datasource.
        viewHolder.bindRecord(datasource.get(position), position);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_xuhao_settlement_detail)
        TextView tvXuhao;
        @BindView(R.id.tv_time_settlement_detail)
        TextView tvTime;
        @BindView(R.id.tv_base_name_settlement_detail)
        TextView tvBaseName;
        @BindView(R.id.tv_total_money_settlement_detail)
        TextView tvTotalMoney;
        @BindView(R.id.tv_type_settlement_detail)
        TextView tvType;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindRecord(SettlementDetailRecordBeen.BalanceList model, int index) {
            // 秒级时间戳补成毫秒后格式化
            String time = DateUtils.getInstance().formatTimeOfDay(model.getReceive_time() + "000");
            // Rows count from 1: position 0 shows "1" and position 4 shows "5".
            String xuhao = (index + 1) + "";

            tvXuhao.setText(xuhao);
            tvTime.setText(time);
            tvBaseName.setText(model.getBase_name());
            tvTotalMoney.setText(model.getBalance_fee());
            tvType.setText("");

        }
    }
}
