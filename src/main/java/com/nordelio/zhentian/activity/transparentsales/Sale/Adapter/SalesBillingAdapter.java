/*
 * Shows billing lines for sold products and computes each line's total. getItemView reuses rows
 * through a ViewHolder tag and calls bindProduct. bindProduct reads the product at that position
 * and defaults an empty fee to "0.00". It derives the total and the calculation text from quantity
 * or weight according to the type, and fills the labels. It then reports the previous and new
 * total text to the OnTotalChangeListener and writes the total back into the product with
 * setTotal_money.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesBillingProduct;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class SalesBillingAdapter extends MyBaseAdapter<SalesBillingProduct> {
    Context hostContext;
    /**
     * Must be set before any row is bound, since bindProduct calls it without a null check.
     */
    OnTotalChangeListener listener;

    public void setListener(OnTotalChangeListener listener) {
        this.listener = listener;
    }

    public SalesBillingAdapter(Context context, List<SalesBillingProduct> datas) {
        super(context, datas);
        this.hostContext = context;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sales_billing, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindProduct(position);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_product_name_sales_detail)
        TextView tvProductName;
        @BindView(R.id.tv_product_grade_sales_detail)
        TextView tvProductGrade;
        @BindView(R.id.tv_product_weight_sales_detail)
        TextView tvProductWeight;
        @BindView(R.id.tv_product_quantity_sales_detail)
        TextView tvProductQuantity;
        @BindView(R.id.tv_product_unit_price_sales_detail)
        TextView tvProductUnitPrice;
        @BindView(R.id.tv_product_cost_sales_detail)
        TextView tvProductCost;
        @BindView(R.id.tv_total_amount_sales_billing)
        TextView tvTotalAmount;
        @BindView(R.id.tv_product_calculation_sales_detail)
        TextView tvProductCalculation;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindProduct(final int position) {

            SalesBillingProduct product = datasource.get(position);
            tvProductName.setText(product.getProduct_name());
            String product_unit_tag = " ";
            String product_grade_tag = "";
            String total_amount = "0.00";
            String product_calculation = "";

            // The "0.00" default is written into the product itself, so the fee text, the
            // calculation and later binds see it; Double.valueOf on an empty string would throw
            // NumberFormatException.
            if (product.getFee() == null || product.getFee().isEmpty()) {
                product.setFee("0.00");
            }
            switch (product.getType()){
                case "1":   //件
                    product_unit_tag = "[件]";
                    tvProductUnitPrice.setText(product.getPrice() + "元/件");
                    // Example: number "3", price "2.5", fee "1" gives 3*2.5+1 = 8.5, so "8.5". For
                    // a type other than "1" or "2", the total stays "0.00", the calculation stays
                    // empty, and the unit price text keeps whatever the recycled row showed.
                    total_amount = Double.valueOf(product.getNumber()) * Double.valueOf(product.getPrice()) + Double.valueOf(product.getFee()) +  "";
                    product_calculation = product.getNumber() + "*" + product.getPrice() + "+" + product.getFee();
                    break;
                case "2":   //按重量
                    if (product.getFee() == null || product.getFee().isEmpty()) {
                        product.setFee("0.00");
                    }
                    // Example: weight "4", price "2.5", fee "0.5" gives 10.5, so "10.5", with
                    // calculation text "4*2.5+0.5".
                    total_amount = Double.valueOf(product.getWeight()) * Double.valueOf(product.getPrice()) + Double.valueOf(product.getFee()) + "";

                    product_calculation = product.getWeight() + "*" + product.getPrice() + "+" + product.getFee();
                    if (product.getUnit().equals("1")) {   //1公斤
                        product_unit_tag = "[Kg]";
                        tvProductUnitPrice.setText(product.getPrice() + "元/Kg");
                    } else {
                        product_unit_tag = "[斤]";
                        tvProductUnitPrice.setText(product.getPrice() + "元/斤");
                    }

                    break;
            }

            // Same code-to-tag mapping as the product grid; an unknown code leaves the grade tag
            // empty.
            switch (product.getSpec_id()){
                case "0":   //大
                    product_grade_tag = "[大]";
                    break;
                case "1":   //中
                    product_grade_tag = "[中]";
                    break;
                case "2":   //小
                    product_grade_tag = "[小]";
                    break;
                case "3":   //A
                    product_grade_tag = "[A]";
                    break;
                case "4":   //B
                    product_grade_tag = "[B]";
                    break;
                case "5":   //精
                    product_grade_tag = "[精]";
                    break;
                case "6":   //统
                    product_grade_tag = "[统]";
                    break;
            }



            tvProductGrade.setText(product_unit_tag + "   " + product_grade_tag);
            tvProductQuantity.setText(product.getNumber() + "件");
            // Unit "1" labels weight in Kg and any other unit in 斤; this also applies to type "1"
            // lines.
            if (product.getUnit().equals("1")){
                tvProductWeight.setText(product.getWeight() + "Kg");
            }else {
                tvProductWeight.setText(product.getWeight() + "斤");
            }

            tvProductCost.setText("￥" + product.getFee());

            // Called before setText, so the first argument is the text shown before this bind,
            // including the ￥ sign and the formatting from the earlier bind. The second argument
            // is the new unformatted total.
            listener.onTotalChanged(tvTotalAmount.getText().toString(), total_amount);
            tvTotalAmount.setText("￥" + StringUtil.formatMoney(2, total_amount));
            // datasource.get(position) is the same object as product, so the total is stored on
            // the line; lines not yet bound keep their previous total_money.
            datasource.get(position).setTotal_money(total_amount);
            // Compared as strings, so only an exact "0" blanks the calculation; "0.0" does not.
            if (product.getNumber().equals("0") || product.getWeight().equals("0")) {
                tvProductCalculation.setText(" ");
            } else {
                tvProductCalculation.setText(product_calculation);
            }

        }
    }

    /**
     * s is the total text displayed before the bind and e is the new raw total.
     */
    public interface OnTotalChangeListener {
        void onTotalChanged(String s, String e);
    }
}
