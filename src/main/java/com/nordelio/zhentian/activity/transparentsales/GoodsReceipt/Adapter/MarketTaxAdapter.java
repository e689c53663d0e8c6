/*
 * List adapter for sale products that shows each item's name, type and spec labels, remaining
 * count and remaining weight, next to an editable packing charge. getItemView reuses row views and
 * holders and rebinds them by position. bindData refills the labels and the charge field from the
 * product and installs a focus listener for that product. When the field loses focus, a charge
 * that passes the pattern is written to the product's number_charge; otherwise a toast is shown.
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarketTaxAdapter extends MyBaseAdapter<SaleProduct.ProductsDitail> {
    Context context;

    @Override
    public View getItemView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view==null){
            // Inflates only when no recycled view is offered; reused views return their holder
            // from the tag.
            view = inflater.inflate(R.layout.item_sales_model_markettaxt,viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }
        holder.bindData(i);
        return view;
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

        public ViewHolder(View itemView) {
            ButterKnife.bind(this,itemView);
        }

        public void bindData(int position) {
            final SaleProduct.ProductsDitail products = datasource.get(position);
            String status="Kg";
            String type="";
            // Type "1" labels by piece; type "2" shows "[Kg]" for unit "1" and "[斤]" otherwise;
            // any other type keeps "Kg".
            switch (products.getType()){
                case "1":
                    status="[件]";
                    break;
                case "2":
                    status=products.getUnit().equals("1")?"[Kg]":"[斤]";
                    break;
            }
            // Spec ids "0" to "6" map to one bracketed tag each; other ids leave the tag empty.
            switch (products.getSpec_id()){
                case "0":
                    type="[大]";
                    break;
                case "1":
                    type="[中]";
                    break;
                case "2":
                    type="[小]";
                    break;
                case "3":
                    type="[A]";
                    break;
                case "4":
                    type="[B]";
                    break;
                case "5":
                    type="[精]";
                    break;
                case "6":
                    type="[统]";
                    break;
            }
            tvProductNameSalemodel.setText(products.getProduct_name());
            // For example, type "1" with spec id "0" shows "[件]  [大]", with two spaces between the
            // tags.
            tvProductSpecification.setText(status+"  "+type);
            tvProductNumber.setText(products.getRemain_number()+"件");
            tvProductWeight.setText(products.getRemain_weight()+"Kg");
            // A recycled row shows this item's stored charge, not the text typed for another item.
            // A valid charge is stored as the item's number_charge; invalid text stays in the field
            // after the toast and is not stored.
            edPackingCharges.setText(products.getNumber_charge());
            // Replaces the listener from the row's previous bind, so the charge is stored on the
            // product the row shows now.
            edPackingCharges.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus){
                        String s = edPackingCharges.getText().toString();
                        // For example, "7", "12.5" and "100" are accepted, while "100.5", "123",
                        // "1.234" and empty text are rejected and cause a toast.
                        Pattern pattern = Pattern.compile("(?!^0\\.0?0$)^[0-9][0-9]?(\\.[0-9]{1,2})?$|^100$|0.00$|0.0$");
                        Matcher matcher = pattern.matcher(s);
                        if (matcher.matches()){
                            products.setNumber_charge(s);
                        }else {
                            // Uses the view's own context for the toast.
                            ToastUtils.getInstance().show(v.getContext(),products.getProduct_name()+"输入有误,0到100之间只能有两位小数点！");
                        }


                    }
                }
            });


        }
    }

    /**
     * Passes no context and no data list to the superclass.
     */
    protected MarketTaxAdapter() {
        super(null, null);
    }
}
