/*
 * Turns a list of SaleInfo records into report rows showing date, number, weight, total money and
 * average price. getItemView inflates item_list_of_product_sales only when no row is passed in for
 * reuse, and stores a ViewHolder in the view tag. On every call it rebinds that holder to the
 * record at the position asked for. The inflater, context and datasource fields come from
 * MyBaseAdapter.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.Been.ProductSalesReportOfListBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

/**
 * 明细报表adapter
 */

public class ListOfProductSalesAdapter extends MyBaseAdapter<ProductSalesReportOfListBeen.SaleInfo> {

    public ListOfProductSalesAdapter(Context context, List<ProductSalesReportOfListBeen.SaleInfo> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(final int position, View mView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A null mView means there is no row to reuse, so one is inflated against parent without
        // being attached. Otherwise the holder saved in the tag is reused, which avoids repeating
        // the id lookups.
        if (mView == null) {
            mView = inflater.inflate(R.layout.item_list_of_product_sales,parent,false);
            viewHolder =new ViewHolder(mView);
            mView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) mView.getTag();
        }
        viewHolder.bindData(datasource.get(position));
        return mView;
    }


    /**
     * Filled by ButterKnife.bind through ListOfProductSalesAdapter$ViewHolder_ViewBinding, so the
     * five fields are set once the constructor returns.
     */
    public class ViewHolder {

        @BindView(R.id.tv_data_list_of_product_sales)       TextView tvData;
        @BindView(R.id.tv_number_list_of_product_sales)     TextView tvNumber;
        @BindView(R.id.tv_weight_list_of_product_sales)     TextView tvWeight;
        @BindView(R.id.tv_total_money_list_of_product_sales)            TextView tvTotalMoney;
        @BindView(R.id.tv_average_price_list_of_product_sales)          TextView tvAveragePrice;

    public  ViewHolder(View itemView) {
        ButterKnife.bind(this,itemView);
    }
    public void bindData(ProductSalesReportOfListBeen.SaleInfo saleInfo){

        // replace swaps every hyphen for a slash, not only the first one, so a value such as a-b-c
        // is shown as a/b/c. sale_date must not be null here.
        String saleDate =saleInfo.getSale_date().replace("-", "/");

            tvData.setText(saleDate);
            tvNumber.setText(saleInfo.getNumber());
            tvWeight.setText(saleInfo.getWeight());
            tvTotalMoney.setText(saleInfo.getTotal_money());
            tvAveragePrice.setText(saleInfo.getAve_money());
        }
}
}
