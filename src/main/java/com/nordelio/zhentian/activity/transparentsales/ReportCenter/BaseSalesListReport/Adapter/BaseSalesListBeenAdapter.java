/*
 * Builds one list row per BaseSaleInfo, showing product name, count, weight, total money and
 * average price. getItemView inflates item_base_sales_list only when no recycled view is supplied
 * and keeps a ViewHolder in the view's tag. Recycled views reuse that holder, and bindData
 * overwrites all five texts for the new row.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesListReport.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesListReport.Been.BaseSalesListBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

/**
 * 基地销售单详情 内适配器
 */

public class BaseSalesListBeenAdapter extends MyBaseAdapter<BaseSalesListBeen.BaseSaleInfo> {

    /**
     * The context and list go to MyBaseAdapter; getItemView later reads rows from its datasource
     * field and inflates with its inflater.
     */
    public BaseSalesListBeenAdapter(Context context, List<BaseSalesListBeen.BaseSaleInfo> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no recycled view, ButterKnife binding runs once here, and the holder is stored in
        // the tag so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_base_sales_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast relies on every recycled view having been created by this method, so its
            // tag always holds a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        // position must be a valid index into datasource, or get throws IndexOutOfBoundsException.
        holder.bindData(datasource.get(position));
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_data_list_of_product_sales)
        TextView tvproductname;
        @BindView(R.id.tv_number_list_of_product_sales)
        TextView tvNumber;
        @BindView(R.id.tv_weight_list_of_product_sales)
        TextView tvWeight;
        @BindView(R.id.tv_total_money_list_of_product_sales)
        TextView tvTotalMoney;
        @BindView(R.id.tv_average_price_list_of_product_sales)
        TextView tvAveragePrice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(BaseSalesListBeen.BaseSaleInfo baseStockReport) {
            String str = "";
            // spec_id must not be null, because a switch on a null String throws
            // NullPointerException; any code outside "0"–"6" leaves str empty, so no prefix is
            // shown.
            switch (baseStockReport.getSpec_id()) {
                case "0":
                    str = "[大]";
                    break;
                case "1":
                    str = "[中]";
                    break;
                case "2":
                    str = "[小]";
                    break;
                case "3":
                    str = "[A]";
                    break;
                case "4":
                    str = "[B]";
                    break;
                case "5":
                    str = "[精]";
                    break;
                case "6":
                    str = "[统]";
                    break;
            }
            // Example: spec_id "2" with product name X displays "[小]X".
            tvproductname.setText(str + baseStockReport.getProduct_name());
            tvNumber.setText(baseStockReport.getNumber());
            tvWeight.setText(baseStockReport.getWeight());
            tvTotalMoney.setText(baseStockReport.getTotal_money());
            tvAveragePrice.setText(baseStockReport.getAve_money());
        }
    }
}
