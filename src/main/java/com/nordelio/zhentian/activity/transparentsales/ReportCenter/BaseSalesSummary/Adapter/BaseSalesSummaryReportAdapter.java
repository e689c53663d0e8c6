/*
 * Turns a list of per-base sales entries into list rows, each showing a 1-based rank, the base
 * name and its total price. getItemView inflates a row only when no recycled view is offered. It
 * then builds a ViewHolder whose constructor binds its fields through ButterKnife, and stores the
 * holder as the view's tag. A recycled view yields that tag again, and bind overwrites all three
 * texts so no values from an earlier position remain.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesSummary.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesSummary.Been.BaseSalesSummaryBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class BaseSalesSummaryReportAdapter extends MyBaseAdapter<BaseSalesSummaryBeen.BaseSale> {
    public BaseSalesSummaryReportAdapter(Context mcontext, List<BaseSalesSummaryBeen.BaseSale> source) {
        super(mcontext, source);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_base_sales_summary_report, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(datasource.get(position), position);
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.tv_product_name_product_sales_report)
        TextView tv_xuhao;
        @BindView(R.id.tv_number_product_sales_report)
        TextView tvbaseName;
        @BindView(R.id.tv_weight_product_sales_report)
        TextView tvmoney;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


        public void bind(BaseSalesSummaryBeen.BaseSale product, int position) {
            // Position 0 shows "1" and position 4 shows "5"; appending "" makes the number a
            // String, because setText with a bare int would look it up as a resource id.
            tv_xuhao.setText((position + 1) + "");
            tvbaseName.setText(product.getGroup_name());
            tvmoney.setText(product.getTotal_price());
        }
    }
}
