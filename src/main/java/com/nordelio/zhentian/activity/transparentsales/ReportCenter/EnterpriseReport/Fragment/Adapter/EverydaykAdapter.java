/*
 * Supplies the rows of the daily report list, one row per product. getItemView inflates the row
 * layout only when no recycled view is passed, keeps the row's ViewHolder in the view's tag, and
 * then rebinds that holder to the product at the given position from the inherited datasource. The
 * holder finds its views through ButterKnife, and bindData writes the product's fields into them,
 * putting a bracketed label chosen from the spec id in front of the name.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Been.EverydaykBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class EverydaykAdapter extends MyBaseAdapter<EverydaykBeen.Products> {

	public EverydaykAdapter(Context context, List<EverydaykBeen.Products> datasourse) {
		super(context, datasourse);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A recycled view reuses the holder saved in its tag, so the view lookups run once per row
		// view; a view passed in from another adapter would fail the cast.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_enterprise_report_everday, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		//绑定数据
		holder.bindData(datasource.get(position));

		return convertView;
	}

	public class ViewHolder {
		@BindView(R.id.tv_product_name_report_everday)
		TextView tvProductName;
		@BindView(R.id.tv_number_report_everday)
		TextView tvNumber;
		@BindView(R.id.tv_weight_report_everday)
		TextView tvWeight;
		@BindView(R.id.tv_total_money_report_everday)
		TextView tvTotalMoney;
		@BindView(R.id.tv_average_price_report_everday)
		TextView tvAveragePrice;

		public ViewHolder(View convertView) {
			ButterKnife.bind(this, convertView);
		}

		public void bindData(EverydaykBeen.Products products) {
			String spec_id = "";
			// Spec ids "0" to "6" each map to a label and any other value leaves the prefix empty,
			// so for spec id "3" the name shows after "[A]". A null spec id throws
			// NullPointerException, since a switch on a String calls its hashCode.
			switch (products.getSpec_id()) {
				case "0":
					spec_id = "[大]";
					break;
				case "1":
					spec_id = "[中]";
					break;
				case "2":
					spec_id = "[小]";
					break;
				case "3":
					spec_id = "[A]";
					break;
				case "4":
					spec_id = "[B]";
					break;
				case "5":
					spec_id = "[精]";
					break;
				case "6":
					spec_id = "[统]";
					break;
			}
			tvProductName.setText(spec_id + products.getProduct_name());
			tvNumber.setText(products.getNumber());
			tvWeight.setText(products.getWeight());
			tvTotalMoney.setText(products.getTotal_money());
			tvAveragePrice.setText(products.getAverage_price());
		}
	}
}
