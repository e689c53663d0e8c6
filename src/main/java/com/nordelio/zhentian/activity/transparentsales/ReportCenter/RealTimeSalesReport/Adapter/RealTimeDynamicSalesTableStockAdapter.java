/*
 * Supplies one row view per stock entry, showing the product name with a size or grade prefix, the
 * sold count and weight, and the remaining count and weight. getItemView inflates the row layout
 * only when no recycled view is passed in, and attaches a ViewHolder through setTag so later calls
 * can reuse it. The holder's bindData then overwrites every text field from the entry at that
 * position. It uses the inflater and datasource it gets from MyBaseAdapter.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.Been.RealTimeSalesBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class RealTimeDynamicSalesTableStockAdapter extends MyBaseAdapter<RealTimeSalesBeen.StockData> {
    public RealTimeDynamicSalesTableStockAdapter(Context context, List<RealTimeSalesBeen.StockData> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // A recycled convertView carries the holder set by setTag below. The cast in the else
        // branch relies on every row being created through this branch.
        if (convertView==null){
            convertView = inflater.inflate(R.layout.item_real_time_dynamic_sales_table_kucun,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs for both new and recycled rows, so text left over from an earlier entry is
        // always replaced. datasource.get throws if position is outside the list.
        holder.bindData(datasource.get(position));


        return convertView;
    }

    public class ViewHolder{
        @BindView(R.id.tv_product_name_reltime)
        TextView tvProductName;
        @BindView(R.id.tv_sold_number_reltime)
        TextView tvSoldNumber;
        @BindView(R.id.tv_sold_weight_reltime)
        TextView tvSoldWeight;
        @BindView(R.id.tv_stock_number_reltime)
        TextView tvStockNumber;
        @BindView(R.id.tv_stock_weight_reltime)
        TextView tvStockWeight;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Builds the name prefix from spec_id, then copies the entry's four quantity strings into
         * their text views unchanged.
         */
        public void bindData(RealTimeSalesBeen.StockData stockData){
            // Stays empty when spec_id is not one of "0" to "6", and the name is then shown with
            // no bracketed prefix. For example, spec_id "2" gives "[小]" followed by the product
            // name.
            String specName ="";
            // A switch on a String calls hashCode on it, so a null spec_id throws
            // NullPointerException here.
            switch (stockData.getSpec_id()){
                case "0":
                    specName="[大]";
                    break;
                case "1":
                    specName="[中]";
                    break;
                case "2":
                    specName="[小]";
                    break;
                case "3":
                    specName="[A]";
                    break;
                case "4":
                    specName="[B]";
                    break;
                case "5":
                    specName="[精]";
                    break;
                case "6":
                    specName="[统]";
                    break;
            }

            // If product_name is null, string concatenation shows it as the text "null" after the
            // prefix.
            tvProductName.setText(specName+stockData.getProduct_name());
            tvSoldNumber.setText(stockData.getSale_number());
            tvSoldWeight.setText(stockData.getSale_weight());
            tvStockNumber.setText(stockData.getRemain_number());
            tvStockWeight.setText(stockData.getRemain_weight());
        }
    }
}
