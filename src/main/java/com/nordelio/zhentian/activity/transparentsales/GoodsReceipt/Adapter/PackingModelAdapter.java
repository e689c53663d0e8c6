/*
 * Shows the products of a sale, one row each, with the remaining count and weight and two editable
 * fees, and writes edited fees back into the adapter's data list. getItemView inflates or reuses a
 * row, keeps its ViewHolder in the view tag and calls bind with the position. bind fills the views
 * from datasource and installs focus listeners on the two fee fields. A fee is stored only when
 * its field loses focus and the text passes the range check. Otherwise a toast names the product
 * and the model keeps its old value.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Been.SaleProduct;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.myutils.ToastUtils;

import java.util.regex.Pattern;

public class PackingModelAdapter extends MyBaseAdapter<SaleProduct.ProductsDitail> {
    Context context;

    @Override
    public View getItemView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A fresh row gets a holder whose views are looked up once. Recycled rows reuse the holder
        // kept in the tag, so their views are not looked up again.
        if (null == view) {
            view = inflater.inflate(R.layout.item_sales_model_pack, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        holder.bind(position);
        return view;
    }

    protected PackingModelAdapter() {
        super(null, null);
    }


    public class ViewHolder {
        @BindView(R.id.tv_product_name_salemodel)
        TextView tvProductNameSalemodel;
        @BindView(R.id.tv_product_specification)
        TextView tvProductSpecification;
        @BindView(R.id.tv_product_number)
        TextView tvProductNumber;
        @BindView(R.id.tv_product_weight)
        TextView tvProductWeight;
        @BindView(R.id.ed_packing_charges)
        EditText edPackingCharges;
        @BindView(R.id.ed_weighing_fee)
        EditText edWeighingFee;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {
            final SaleProduct.ProductsDitail product = datasource.get(position);
            String type = " ";
            String spec = "";
            // type and spec_id must not be null, since switching on a null String throws. Codes
            // not listed keep the defaults: a single space for type and an empty string for spec.
            switch (product.getType()) {
                case "1":
                    type = "[件]";
                    break;
                case "2":
                    if (product.getUnit().equals("1")) {
                        type = "[Kg]";
                    } else {
                        type = "[斤]";

                    }
                    break;
            }
            switch (product.getSpec_id()) {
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
                case "0":
                    spec = "[大]";
                    break;
            }
            tvProductNameSalemodel.setText(product.getProduct_name());
            tvProductSpecification.setText(type + "  " + spec);
            // Count carries the 件 suffix and weight carries Kg regardless of the product's unit
            // code.
            tvProductNumber.setText(product.getRemain_number() + "件");
            tvProductWeight.setText(product.getRemain_weight() + "Kg");
            edPackingCharges.setText(product.getNumber_charge());
            edWeighingFee.setText(product.getWeigh_charge());
            // Setting a listener replaces the one from an earlier bind of this recycled row, so
            // the captured position refers to the product most recently shown in it.
            edPackingCharges.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        String price = edPackingCharges.getText().toString();
                        // Accepts one or two digits with up to two decimals, such as 5, 12.5 or
                        // 99.99, plus 100, 0.0 and 0.00. Inputs such as 100.5, 123, 1.234 and
                        // empty text fail and trigger the toast.
                        boolean matches = Pattern.compile("(?!^0\\.0?0$)^[0-9][0-9]?(\\.[0-9]{1,2})?$|^100$|0.00$|0.0$").matcher(price).matches();
                        if (matches) {
                            datasource.get(position).setNumber_charge(price);
                        } else {
                            ToastUtils.getInstance().show(view.getContext(), product.getProduct_name() + "输入有误,0到100之间只能有两位小数点！");
                        }
                    }
                }
            });
            edWeighingFee.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        String price = edWeighingFee.getText().toString();
                        boolean matches = Pattern.compile("(?!^0\\.0?0$)^[0-9][0-9]?(\\.[0-9]{1,2})?$|^100$|0.00$|0.0$").matcher(price).matches();
                        if (matches) {
                            datasource.get(position).setWeigh_charge(price);
                        } else {
                            ToastUtils.getInstance().show(view.getContext(), product.getProduct_name() + "输入有误,0到100之间只能有两位小数点！");
                        }
                    }
                }
            });

        }
    }
}
