/*
 * Supplies the rows of the monthly report list, one row per sale entry showing its day and its
 * amount. getItemView inflates the row layout only for a new row, caches a ViewHolder in the
 * view's tag for reuse, and binds the entry at the given position. The holder's views are found
 * through ButterKnife when the holder is built.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Been.MonthlyBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class MonthlyAdapter extends MyBaseAdapter<MonthlyBeen.SaleInfo>{
	/**
	 * These adapter-level fields are filled only if the adapter itself is bound to a view;
	 * getItemView writes through the holder's fields instead.
	 */
	@BindView(R.id.tv_time_monthly)
	TextView tvTimeMonthly;
	@BindView(R.id.tv_money_monthly)
	TextView tvMoneyMonthly;

	public MonthlyAdapter(Context context, List<MonthlyBeen.SaleInfo> datasourse) {
		super(context, datasourse);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A recycled row keeps its holder in the tag, so the view lookups are skipped on reuse.
		if (convertView==null){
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
		 * Shows the sale day and the sale money exactly as the entry returns them.
		 */
		public  void bindData(MonthlyBeen.SaleInfo saleInfo){
			tvTimeMonthly.setText(saleInfo.getSale_day());
			tvMoneyMonthly.setText(saleInfo.getSale_money());
		}
	}


}
