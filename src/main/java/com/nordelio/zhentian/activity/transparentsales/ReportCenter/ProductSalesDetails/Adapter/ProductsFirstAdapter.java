/*
 * Shows first-level ReportProduct rows by shape name and marks one of them as selected. Each call
 * to getItemView inflates item_product_classification_report_list or reuses a tagged row. It then
 * colours the row by comparing its position with selectedPosition and binds the name through the
 * ViewHolder.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

import mysql.com.ReportProduct;

/**
 * 一级列表
 */

public class ProductsFirstAdapter extends MyBaseAdapter<ReportProduct> {

    private int selectedPosition=0;

    public ProductsFirstAdapter(Context context, List<ReportProduct> datasource) {
        super(context, datasource);
    }

    /**
     * Holds no bounds check and triggers no redraw; the highlight moves when getItemView next runs
     * for the affected rows.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }


    @Override
    public View getItemView(final int position, View mView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (mView == null) {
            mView = inflater.inflate(R.layout.item_product_classification_report_list,parent,false);
            viewHolder =new ViewHolder(mView);
            mView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) mView.getTag();
        }
        // Row 0 is highlighted until setSelectedPosition is called, because selectedPosition
        // starts at 0. Resetting the colour on every bind stops a reused row from keeping a stale
        // highlight.
        mView.setBackgroundColor(( selectedPosition == position ?context.getResources().getColor(R.color.whites):context.getResources().getColor(R.color.white)));
        viewHolder.bindData(datasource.get(position));
        return mView;
    }


    public class ViewHolder {

        @BindView(R.id.tv_product_name_report)TextView tvProductNameReport;

    public  ViewHolder(View itemView) {
        ButterKnife.bind(this,itemView);
    }
    public void bindData(ReportProduct reportProduct){
            tvProductNameReport.setText(reportProduct.getShape_name());
        }
}
}
