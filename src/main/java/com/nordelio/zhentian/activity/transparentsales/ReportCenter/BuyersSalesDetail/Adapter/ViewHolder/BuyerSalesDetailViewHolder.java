/*
 * Binds one per-product sales record into a row: a spec label prefixed to the product name, then
 * number, weight, total money and average money as text.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Adapter.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Been.BuyerSSalesDetailBeenList;

public class BuyerSalesDetailViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_product_name_buyer_sales_detail)
  TextView tvProductName;
  @BindView(R.id.tv_munber_buyer_sales_detail)
  TextView tvMunber;
  @BindView(R.id.tv_weigth_buyer_sales_detail)
  TextView tvWeigth;
  @BindView(R.id.tv_total_money_buyer_sales_detail)
  TextView tvTotalMoney;
  @BindView(R.id.tv_type_settlement_detail)
  TextView tvType;

    public BuyerSalesDetailViewHolder(View itemView) {
        super(itemView);
        // Fills the five fields below through the matching binding class; a layout lacking any of
        // their ids fails here rather than at bind time.
        ButterKnife.bind(this, itemView);
    }

    /**
     * The prefix is chosen from the record's spec id string; ids other than the seven listed leave
     * it empty, so the name shows with no prefix. A null spec id throws NullPointerException from
     * the string switch.
     */
    public void bind(BuyerSSalesDetailBeenList buyerSSalesDetailBeenList) {
        String typeNameExtra = "";
        // Prefix the product name with its spec label
        switch (buyerSSalesDetailBeenList.getSpec_id()) {
            case "0":
                typeNameExtra = "[大]";
                break;
            case "1":
                typeNameExtra = "[中]";
                break;

            case "2":
                typeNameExtra = "[小]";
                break;
            case "3":
                typeNameExtra = "[A]";
                break;

            case "4":
                typeNameExtra = "[B]";
                break;
            case "5":
                typeNameExtra = "[精]";
                break;
            case "6":
                typeNameExtra = "[统]";
                break;
        }
        // For example, spec id "3" with product name Apple produces [A]Apple.
        tvProductName.setText(typeNameExtra + buyerSSalesDetailBeenList.getProduct_name());
        tvMunber.setText(buyerSSalesDetailBeenList.getNumber());
        tvWeigth.setText(buyerSSalesDetailBeenList.getWeight());
        tvTotalMoney.setText(buyerSSalesDetailBeenList.getTotal_money());
        // Despite its name, the tvType view shows the average money.
        tvType.setText(buyerSSalesDetailBeenList.getAve_money());
    }
}
