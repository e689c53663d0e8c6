/*
 * Shows product sales report rows in a list, one row per ProductSalesReportBeen.Products item.
 * getItemView inflates a row only when no recycled view is offered. It stores a ViewHolder in the
 * row's tag so that reuse skips the id lookups, then passes the item and its position to bindData.
 * bindData builds the displayed name from a spec id prefix plus the product name, and fills in
 * number, weight, total money and a 1-based sequence number.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesReport.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesReport.Been.ProductSalesReportBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class ProductSalesReportAdapter extends MyBaseAdapter<ProductSalesReportBeen.Products> {
    /**
     * These adapter-level fields are filled only through ProductSalesReportAdapter_ViewBinding,
     * which needs a source view; getItemView works with the ViewHolder's fields instead.
     */
    @BindView(R.id.tv_number_product_sales_report)
    TextView tvNumberProductSalesReport;
    @BindView(R.id.tv_product_name_product_sales_report)
    TextView tvProductNameProductSalesReport;
    @BindView(R.id.tv_shunxu_product_sales_report)
    TextView tvShunxuProductSalesReport;
    @BindView(R.id.tv_total_money_product_sales_report)
    TextView tvTotalMoneyProductSalesReport;
    @BindView(R.id.tv_weight_product_sales_report)
    TextView tvWeightProductSalesReport;

    public ProductSalesReportAdapter(Context context, List<ProductSalesReportBeen.Products> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null){
            // attachToRoot is false, so the row takes its layout params from parent without being
            // added to it; the list view adds the returned row itself.
            convertView = inflater.inflate(R.layout.item_product_sales_report,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            // A recycled row carries the holder attached when it was first inflated, so this cast
            // holds as long as rows of this list are created only by the branch above.
            holder = (ViewHolder) convertView.getTag();
        }

        // position indexes datasource directly, so it must be within the list's size.
        holder.bindData(datasource.get(position),position);
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.tv_product_name_product_sales_report)
        TextView tvProductName;
        @BindView(R.id.tv_number_product_sales_report)
        TextView tvNumber;
        @BindView(R.id.tv_weight_product_sales_report)
        TextView tvWeight;
        @BindView(R.id.tv_total_money_product_sales_report)
        TextView tvTotalMoney;
        @BindView(R.id.tv_shunxu_product_sales_report)
        TextView tvShunxu;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        /**
         * postion is the row index passed on by getItemView; it only feeds the sequence column.
         */
        public void bindData(ProductSalesReportBeen.Products bean, int postion) {
            String spec= "";

            // A switch on a String throws NullPointerException if getSpec_id returns null. Any id
            // outside "0" to "6" leaves spec empty, so the name shows with no prefix.
            switch (bean.getSpec_id()){
                case "0":
                    spec = "[大]";
                    break;
                case "1":
                    spec = "[中]";
                    break;
                case "2":
                    spec = "[小]";
                    break;
                case "3":
                    spec = "[A]";
                    break;
                case "4":
                    spec = "[B]";
                    break;
                case "5":
                    spec = "[精]";
                    break;
                case "6":
                    spec = "[统]";
                    break;
            }
            // For example, spec_id "2" with product name "P1" displays "[小]P1".
            tvProductName.setText(spec + bean.getProduct_name());
            tvNumber.setText(bean.getNumber());
            tvWeight.setText(bean.getWeight());
            tvTotalMoney.setText(bean.getTotal_money());
            // The value is converted to a String because TextView.setText(int) would treat the
            // number as a string resource id. Row 0 displays "1", row 9 displays "10".
            tvShunxu.setText((postion + 1)+"");
        }
    }
}
