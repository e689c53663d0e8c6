/*
 * Shows the product lines of a clearing bill in a list, one row per Products entry. getItemView
 * inflates the row layout only when no recycled view is offered. It keeps a ViewHolder in the
 * view's tag so later calls reuse it, then has the holder fill the row from the entry at that
 * position. The holder puts a bracketed tag, picked by the spec id, in front of the product name.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.Been.ClearingBillReportBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

/**
 * 清算单适配器
 */
public class ClearingBillReportAdapter extends MyBaseAdapter<ClearingBillReportBeen.Products> {

    Context adapterContext;

    public ClearingBillReportAdapter(Context context, List<ClearingBillReportBeen.Products> data) {
        super(context, data);
        adapterContext = context;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Passing parent with attachToRoot false lets the row's layout params resolve against
            // the list without adding the view; the list adds the returned view itself.
            convertView = inflater.inflate(R.layout.item_settlement_order, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view inflated by this method carries the holder stored in its tag, so the
            // lookups are not repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding runs on both paths, so a reused row shows the entry at the new position and not
        // the one it held before.
        viewHolder.bindProduct(datasource.get(position));
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        /**
         * ButterKnife finds the four annotated views under view and assigns them to the fields
         * below; they stay null if this call is skipped.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindProduct(ClearingBillReportBeen.Products model) {

            // 规格前缀
            String fix = "";
            // Ids "0" through "6" each map to one bracketed tag; any other id leaves fix empty, so
            // the name shows bare. For example, spec id "3" gives "[A]" followed by the product
            // name. spec_id must not be null, because a switch on a String calls its hashCode.
            switch (model.getSpec_id()) {
                case "0":
                    fix = "[大]";
                    break;
                case "1":
                    fix = "[中]";
                    break;
                case "2":
                    fix = "[小]";
                    break;
                case "3":
                    fix = "[A]";
                    break;
                case "4":
                    fix = "[B]";
                    break;
                case "5":
                    fix = "[精]";
                    break;
                case "6":
                    fix = "[统]";
                    break;

            }
            // String concatenation turns a null product name into the text "null" after the
            // prefix.
            tvProductName.setText(fix+model.getProduct_name());
            tvNumber.setText(model.getNumber());
            tvWeight.setText(model.getWeight());
            tvMoney.setText(model.getTotal_money());
        }
    }
}
