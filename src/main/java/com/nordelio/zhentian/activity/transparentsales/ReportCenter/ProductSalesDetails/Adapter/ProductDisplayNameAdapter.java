/*
 * Shows ReportProduct records as rows made of a shape name followed by a bracketed spec label.
 * addAll either replaces or extends the datasource list held by the adapter. getItemView reuses or
 * inflates item_product_name_report_list rows and binds each one through a ViewHolder stored in
 * the view tag.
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
 * 明细列表商品adapter
 */

public class ProductDisplayNameAdapter extends MyBaseAdapter<ReportProduct> {


    public ProductDisplayNameAdapter(Context context, List<ReportProduct> datasource) {
        super(context, datasource);
    }

    /**
     * Works in place on the adapter's own list: when isClear is true the old items are dropped
     * before the new ones are appended, and otherwise they are kept. No change notification is
     * sent here, so the caller has to refresh the list view.
     */
    @Override
    public void addAll(  List<ReportProduct> datasource,boolean isClear) {
        if (isClear){
            this.datasource.clear();
        }
        this.datasource.addAll(datasource);
    }

    @Override
    public View getItemView(final int position, View mView, ViewGroup parent) {

        ViewHolder viewHolder;
        // The holder is created only for a newly inflated row. A recycled row gets its holder back
        // from the tag.
        if (mView == null) {
            mView = inflater.inflate(R.layout.item_product_name_report_list,parent,false);
            viewHolder =new ViewHolder(mView);
            mView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) mView.getTag();
        }
        viewHolder.bindData(datasource.get(position));
        return mView;
    }


    public class ViewHolder {

        @BindView(R.id.tv_product_name_report)
        TextView tvProductName;


    public  ViewHolder(View itemView) {
        ButterKnife.bind(this,itemView);
    }
    public void bindData(ReportProduct reportProduct){
            // spec_id values "0" to "6" each map to one label, and any other value leaves specname
            // empty so that only the shape name shows. For example, spec_id "2" with shape name X
            // gives X[小]. A null spec_id makes the String switch throw.
            String specname ="" ;
            switch (reportProduct.getSpec_id()){
                case "0":specname = "[大]";break;
                case "1":specname = "[中]";break;
                case "2":specname = "[小]";break;
                case "3":specname = "[A]";break;
                case "4":specname = "[B]";break;
                case "5":specname = "[精]";break;
                case "6":specname = "[统]";break;
            }
            tvProductName.setText(reportProduct.getShape_name()+specname);
        }
}
}
