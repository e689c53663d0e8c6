/*
 * Supplies the rows of the yearly report list, one row per sale entry showing its month and its
 * amount. It reuses the monthly row layout, inflating it only when no recycled view is given,
 * keeps a ViewHolder in the view's tag, and binds the entry at the given position.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Been.YearBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class YearAdapter extends MyBaseAdapter<YearBeen.SaleInfo>{
	/**
	 * Filled only if the adapter itself is bound; rows are written through the holder's fields.
	 */
	@BindView(R.id.tv_time_monthly)
	TextView tvTimeMonthly;
	@BindView(R.id.tv_money_monthly)
	TextView tvMoneyMonthly;

	public YearAdapter(Context context, List<YearBeen.SaleInfo> datasource) {
		super(context, datasource);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView==null){
			// Shares the monthly row layout, so that layout must keep the tv_time_monthly and
			// tv_money_monthly ids the holder looks up.
			convertView = inflater.inflate(R.layout.item_enterprise_report_monthy,parent,false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		//绑定数据
		holder.bindData(datasource.get(position));

		return convertView;
	}

	public class ViewHolder{
		@BindView(R.id.tv_time_monthly)
		TextView tvTimeMonthly;
		@BindView(R.id.tv_money_monthly)
		TextView tvMoneyMonthly;


		public ViewHolder(View convertView) {
			ButterKnife.bind(this,convertView);
		}

		/**
		 * Shows the sale month, where the monthly adapter shows the sale day.
		 */
		public  void bindData(YearBeen.SaleInfo saleInfo){
			tvTimeMonthly.setText(saleInfo.getSale_month());
			tvMoneyMonthly.setText(saleInfo.getSale_money());
		}
	}

}
