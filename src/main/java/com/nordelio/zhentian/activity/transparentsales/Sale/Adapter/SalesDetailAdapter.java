/*
 * Adapter for a list of SalesDetailBeen.Info rows. getItemView inflates a row only when no
 * recycled view is offered, keeps a ViewHolder in the view's tag, and calls ViewHolder.bind to
 * fill name, grade, unit price, quantity, weight, fee, formula and total. The total depends on the
 * sale type: "2" computes fee + price*weight and "1" computes price*number + fee. Any other type
 * leaves the total at "0.00" and shows no formula. Numbers arrive as text and are parsed with
 * Double.valueOf, so non-numeric text throws NumberFormatException.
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
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesDetailBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class SalesDetailAdapter extends MyBaseAdapter<SalesDetailBeen.Info> {

    Context context;

    public SalesDetailAdapter(Context context, List<SalesDetailBeen.Info> datasource) {
        super(context, datasource);
        this.context = context;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its holder in its tag, so views are looked up
        // only once per inflated row.
        ViewHolder holder = null;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_saales_details_salesrecord,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // datasource and inflater are inherited from MyBaseAdapter. Bind runs on every call
        // because a recycled view still shows the previous row's data.
        holder.bind(datasource.get(position));


        return convertView;
    }

    public class ViewHolder{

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
        @BindView(R.id.tv_total_amount_sales_detail)
        TextView tvTotalAmount;
        @BindView(R.id.tv_product_calculation_sales_detail)
        TextView tvProductCalculation;


        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }

        public void bind(SalesDetailBeen.Info info){

            tvProductName.setText(info.getProduct_name());

            // Defaults for a type other than "1" or "2": g is a single space, the formula is
            // empty, and the total text o stays "0.00".
            String c = "";
            String g = " ";
            String gg = "";
            String calculation = "";
            String o = "0.00";

            //处理单位
            switch (info.getType()){
                case "2":
                    //按重量卖的   Fee+price*Weight
                    double f = Double.valueOf(info.getFee());
                    double p = Double.valueOf(info.getPrice());
                    double w = Double.valueOf(info.getWeight());

                    // The numeric sum is formed before the + "" turns it into text. For example,
                    // fee 5, price 3 and weight 10 give c = "35.0" and the formula "10*3+5".
                    c = f + p * w + "";
                    calculation = info.getWeight() + "*" + info.getPrice() + "+" + info.getFee();
                    o = c + "";

                    // Unit "1" is labelled Kg and anything else 斤. A null unit throws
                    // NullPointerException here.
                    if(info.getUnit().equals("1")){
                        g = "[Kg]";
                        tvProductUnitPrice.setText(info.getPrice() + "元/Kg");
                    }else {
                        g = "[斤]";
                        tvProductUnitPrice.setText(info.getPrice() + "元/斤");
                    }
                    break;
                case "1":
                    //按件卖的，数量*单价+综合费用
                    g = "[件]";
                    double fe = Double.valueOf(info.getFee());
                    double pr = Double.valueOf(info.getPrice());
                    double nu = Double.valueOf(info.getNumber());

                    // For example, price 12.5, number 4 and fee 2 give "52.0" and the formula
                    // "4*12.5+2".
                    c = pr * nu + fe + "";
                    calculation = info.getNumber() + "*" + info.getPrice() + "+" + info.getFee();
                    o = c + "";
                    tvProductUnitPrice.setText(info.getPrice() + "元/件");
                    break;
            }


            //处理等级
            String n = "-1";
            // Spec ids "0" through "6" pass through unchanged. Any other value becomes "-1", which
            // matches no case below, so gg stays empty. A null spec id throws NullPointerException
            // in the switch.
            switch (info.getSpec_id()){
                default:
                    n = "-1";
                    break;
                case "0":
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                    n = info.getSpec_id();
                    break;
            }

            switch (n){
                case "0":
                    gg = "[大]";
                    break;
                case "1":
                    gg = "[中]";
                    break;
                case "2":
                    gg = "[小]";
                    break;
                case "3":
                    gg = "[A]";
                    break;
                case "4":
                    gg = "[B]";
                    break;
                case "5":
                    gg = "[精]";
                    break;
                case "6":
                    gg = "[统]";
                    break;
            }
            // For example, weight sale, unit "1" and spec "1" show "[Kg]   [中]".
            tvProductGrade.setText(g + "   " + gg);

            //数量
            tvProductQuantity.setText(info.getNumber() + "件");

            // The weight label follows the unit, whatever the sale type, so a piece sale also
            // shows its weight with Kg or 斤.
            if(info.getUnit().equals("1")){
                //重量 单位
                tvProductWeight.setText(info.getWeight() + "Kg");

            }else {
                tvProductWeight.setText(info.getWeight() + "斤");
            }



            //费用 人工费用
            tvProductCost.setText("￥"+info.getFee());

            //总金额
            tvTotalAmount.setText("￥"+ StringUtil.formatMoney(2,o));

            //计算
            if(!info.getNumber().equals("0") && !info.getWeight().equals("0")){
                // The formula shows only when neither number nor weight is exactly the string "0".
                // Text such as "0.0" is not treated as zero here.
                tvProductCalculation.setText(calculation);

            }else {
                // A single space overwrites any formula left over from a recycled row.
                tvProductCalculation.setText(" ");
            }

        }

    }
}
