/*
 * Shows product sales for a day, month or year: headline figures, a ranked product list and a pie
 * chart. `onCreate` binds the views, reads the user and organisation ids from the Intent and loads
 * today's daily report. The three tabs reload with type 1, 2 or 3, and the date picker reloads a
 * chosen date at the current type. ProductSalesReportPresenter answers through `onSuccess` and
 * `onFailure`, which post message 1 or 2 to `messageHandler`; the views and chart are updated
 * there. `dateType` holds the last requested type, so the picker offers the matching columns.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesReport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesReport.Adapter.ProductSalesReportAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesReport.Been.ProductSalesReportBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesReport.callback.ProductSalesReportCallback;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesReport.presenter.ProductSalesReportPresenter;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.libs.bigkoo.pickerview.TimePicker;
import com.nordelio.zhentian.myutils.PieChartHelper;
import com.nordelio.zhentian.myview.CustomListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProductSalesReportActivity extends Activity implements ProductSalesReportCallback {

	/**
	 * Type of the last request (1 day, 2 month, 3 year); `onCreate` sets it to 1 before any click
	 * can open the picker.
	 */
	int dateType;
	String userId;
	String loginCode;
	String orgId;
	@BindView(R.id.pcv_statistical_chart_productsaleseverday)
	PieChart mChart;
	@BindView(R.id.imv_actionbar_left_back)
	ImageView imvActionbarLeftBack;
	@BindView(R.id.tv_name_title)
	TextView tvNameTitle;
	@BindView(R.id.tv_everyday_productsalesreport)
	TextView tvEveryday;
	@BindView(R.id.tv_monthly_productsalesreport)
	TextView tvMonthly;
	@BindView(R.id.tv_year_productsalesreport)
	TextView tvYear;
	@BindView(R.id.tv_choose_data_productsaleseverday)
	TextView tvChooseData;
	@BindView(R.id.tv_download_repor_productsaleseverday)
	TextView tvDownloadRepor;
	@BindView(R.id.tv_data_sales_productsaleseverday)
	TextView tvDataSales;
	@BindView(R.id.tv_data_sales_amount_productsaleseverday)
	TextView tvDataSalesAmount;
	@BindView(R.id.tv_total_amount_productsaleseverday)
	TextView tvTotalAmount;
	@BindView(R.id.tv_variety_quantity_productsaleseverday)
	TextView tvVarietyQuantity;
	@BindView(R.id.tv_sales_volumes_productsaleseverday)
	TextView tvSalesVolumes;
	@BindView(R.id.tv_sales_weight_number_productsaleseverday)
	TextView tvSalesWeightNumber;
	@BindView(R.id.tv_stock_number_productsaleseverday)
	TextView tvStockNumber;
	@BindView(R.id.tv_stock_weigth_number_productsaleseverday)
	TextView tvStockWeigthNumber;
	@BindView(R.id.ltv_product_statistics_productsaleseverday)
	CustomListView ltv;

	ProductSalesReportPresenter presenter;
	ProductSalesReportAdapter adapter;
	/**
	 * The list given to the adapter when it is created; later data is passed in through
	 * `adapter.addAll`.
	 */
	List<ProductSalesReportBeen.Products> products;
	/**
	 * `chartLabels` and `chartValues` are parallel lists, so label i names slice i. Both are
	 * rebuilt for each message and passed to PieChartHelper.
	 */
	List<String> chartLabels = new ArrayList<>() ;
	List<Float> chartValues = new ArrayList<>() ;

	/**
	 * Created without a Looper, so it runs on the thread that builds the activity; all view
	 * updates happen in `handleMessage`.
	 */
	Handler messageHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					ProductSalesReportBeen bean = (ProductSalesReportBeen)msg.obj;
					// A null bean returns before any view or the chart changes, so the previous
					// report stays on screen.
					if(bean == null) return;

					tvTotalAmount.setText("￥"+bean.getSale_money()+"元");
					tvVarietyQuantity.setText(bean.getProduct_number()+"个");
					tvSalesVolumes.setText(bean.getSale_number() + "件");
					tvSalesWeightNumber.setText(bean.getSale_weight() + "Kg");
					tvStockNumber.setText(bean.getStock_number() + "件");
					tvStockWeigthNumber.setText(bean.getStock_weight() + "Kg");

					if(bean.getProducts() != null){
						adapter.addAll(bean.getProducts(), true);
						adapter.notifyDataSetChanged();

						// `money` adds up the totals of the slices that get their own piece, so
						// the "other" slice can be worked out from the overall sale.
						float money = 0;
						chartValues.clear();
						chartLabels.clear();
						for (int i = 0; i < bean.getProducts().size(); i++) {
							String s = bean.getProducts().get(i).getTotal_money();
							// `total_money` must parse as a float; this parse is not inside the
							// try below.
							float f = Float.valueOf(s);

							// The first five products, i from 0 to 4, each get a slice. At i == 5
							// one "其他" slice takes the rest, and the loop stops. For example,
							// `sale_money` 1000 with five totals of 300, 200, 100, 50 and 50 gives
							// `money` 700 and an "其他" slice of 300. With five or fewer products
							// there is no "其他" slice.
							if (i <= 4) {
								money += f;
								chartValues.add(f);
								String b = bean.getProducts().get(i).getProduct_name();
								chartLabels.add(b);
							} else if (i == 5) {
								try {
									if (bean != null) {
										float mm = (float) (Double.valueOf(bean.getSale_money()) - money);
										chartValues.add(mm);
										chartLabels.add("其他");
									}
								} catch (Exception exception) {

								}

								break;
							}
						}

						// An empty product list still draws a chart: a single slice of 1.0
						// labelled "无".
						if(chartValues.size() == 0){
							chartValues.add(1.0f);
							chartLabels.add("无");
						}
					}else {
						// A null product list returns before `setPieData`, so the figures above
						// are updated while the chart keeps its old data.
						return;
					}
					break;

				// Sent for any failure. All figures are zeroed and the list is
				// emptied.
				case 2:
					tvTotalAmount.setText("￥0元");
					tvVarietyQuantity.setText("0个");
					tvSalesVolumes.setText("0件");
					tvSalesWeightNumber.setText("0Kg");
					tvStockNumber.setText("0件");
					tvStockWeigthNumber.setText("0Kg");

					adapter.datasource.clear();
					adapter.notifyDataSetChanged();

					chartValues.clear();
					chartLabels.clear();

					// Just as in case 1, the cleared chart falls back to the single "无" slice.
					if(chartValues.size() == 0){
						chartValues.add(1.0f);
						chartLabels.add("无");
					}
					break;

				default:
					// Other message codes change nothing and skip the chart update.
					return;
			}

			// Reached only after case 1 with a product list, or after case 2.
			PieChartHelper.getInstance().setPieData(chartValues,chartLabels,mChart);
		}
	};


	/**
	 * Index 0 highlights the daily tab and 1 the monthly tab; any other value highlights the
	 * yearly tab. The chosen tab is purple and the other two are grey.
	 */
	private void updateTabColors(int index) {//更新标签的颜色
		switch (index){
			case 0:
				tvEveryday.setTextColor(getResources().getColor(R.color.purple));
				tvMonthly.setTextColor(getResources().getColor(R.color.hui));
				tvYear.setTextColor(getResources().getColor(R.color.hui));
				break;
			case 1:
				tvMonthly.setTextColor(getResources().getColor(R.color.purple));
				tvEveryday.setTextColor(getResources().getColor(R.color.hui));
				tvYear.setTextColor(getResources().getColor(R.color.hui));
				break;
			default:
				tvYear.setTextColor(getResources().getColor(R.color.purple));
				tvMonthly.setTextColor(getResources().getColor(R.color.hui));
				tvEveryday.setTextColor(getResources().getColor(R.color.hui));
		}
	}

	/**
	 * `type` must be 1, 2 or 3, since only these set a heading format. The heading shows the
	 * period at that precision, while the request always sends the full year-month-day date.
	 */
	private void loadSalesReport(Date date, int type) {
		SimpleDateFormat sdf = null;
		if(type == 1){
			sdf = new SimpleDateFormat("yyyy年MM月dd日");
		}else if(type == 2){
			sdf = new SimpleDateFormat("yyyy年MM月");
		}else if(type == 3){
			sdf = new SimpleDateFormat("yyyy年");
		}
		String dateString = sdf.format(date);
		tvDataSales.setText(dateString + "销售汇总");
		tvDataSalesAmount.setText(dateString + "产品销售排名");

		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		String xiaDateString = sdf1.format(date);

		// `dateType` is set before the request, so the picker follows the tab even if the request
		// fails.
		dateType = type;
		// The type goes out as text ("1", "2" or "3"); the result comes back later through
		// `onSuccess` or `onFailure`.
		presenter.loadSalesReport(userId, loginCode, orgId, type + "", xiaDateString);

	}

	/**
	 * The picker range runs from the fixed start in `startDate` to the end of the current year;
	 * Calendar months start at 0, so 11 is December.
	 */
	private void showDatePicker(final int type) {
		Calendar selectedDate = Calendar.getInstance();
		Calendar startDate = Calendar.getInstance();
		startDate.set(2017, 0, 1);
		Calendar endDate = Calendar.getInstance();
		endDate.set(selectedDate.get(Calendar.YEAR), 11, 31);

		boolean[] type1;
		// Day shows the year, month and day columns, month hides the day, and year shows only the
		// year; other types pass null.
		if(type == 1){
			type1 =  new boolean[]{true, true, true, false, false, false};
		}else if(type == 2){
			type1 =  new boolean[]{true, true, false, false, false, false};
		}else if(type == 3){
			type1 =  new boolean[]{true, false, false, false, false, false};
		}else {
			type1 = null;
		}

		TimePicker picker = new TimePicker.Builder(this, new TimePicker.OnTimeSelectListener() {
			@Override
			public void onDateSelected(Date date, View view) {
				// The chosen date is reloaded with the same type, so the request matches the
				// columns that were shown.
				loadSalesReport(date, type);
			}
		})

				//年月日时分秒各列是否显示
				.setType(type1)
				.setLabel("", "", "", "", "", "")
				.setCenterLabel(false)
				.setDividerColor(0xFF444444)
				.setBackgroundColor(getResources().getColor(R.color.whites))
				.setContentSize(21)
				.setDate(selectedDate)
				.setRangeDate(startDate,endDate)
				.setDecorView((ViewGroup)null)
				.build();
		picker.show();
	}

	/**
	 * Any failure clears the screen, so no other period's report stays under the new headings.
	 */
	@Override
	public void onFailure(int code, String msg) {
		// No view is touched here; message 2 does the reset on the handler's thread.
		messageHandler.sendEmptyMessage(2);
	}

	@Override
	public void onSuccess(ProductSalesReportBeen bean) {
		// The bean travels as the message object and is cast back in case 1.
		Message message = new Message();
		message.what = 1;
		message.obj = bean;
		messageHandler.sendMessage(message);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_sales_report);
		ButterKnife.bind(this);
		// Registering with AppManager lets the back button close this screen through
		// `finishActivity`.
		AppManager.getInstance().addActivity(this);
		// The chart is set up before any data arrives, since `setPieData` later only supplies
		// values.
		PieChartHelper.getInstance().setupChart(mChart);
		tvNameTitle.setText("产品销售汇总表");

		Intent intent = getIntent();
		userId = intent.getStringExtra("user_id");
		loginCode = intent.getStringExtra("login_code");
		orgId = intent.getStringExtra("org_id");

		presenter = new ProductSalesReportPresenter(this);

		products = new ArrayList<>();
		adapter = new ProductSalesReportAdapter(this, products);
		ltv.setAdapter(adapter);

		// The first load is today's daily report, which also sets `dateType` to 1.
		loadSalesReport(Calendar.getInstance().getTime(), 1);
		updateTabColors(0);
	}

	/**
	 * Clicks whose id matches no case in the switch do nothing.
	 */
	@OnClick({2131296828, 2131297700, 2131297855, 2131298321, 2131297530, 2131297667})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.imv_actionbar_left_back:
				AppManager.getInstance().finishActivity(this);
				break;
			//点击每日报表
			case R.id.tv_everyday_productsalesreport:
				// The download view is hidden for the daily report and shown for the monthly and
				// yearly ones.
				tvDownloadRepor.setVisibility(View.INVISIBLE);
				updateTabColors(0);
				loadSalesReport(Calendar.getInstance().getTime(), 1);
				tvChooseData.setText("选择日期");
				break;
			//点击每月报表
			case R.id.tv_monthly_productsalesreport:
				updateTabColors(1);
				tvDownloadRepor.setVisibility(View.VISIBLE);
				loadSalesReport(Calendar.getInstance().getTime(), 2);
				tvChooseData.setText("选择月份");
				break;
			//点击每年的报表
			case R.id.tv_year_productsalesreport:
				tvDownloadRepor.setVisibility(View.VISIBLE);
				updateTabColors(2);
				loadSalesReport(Calendar.getInstance().getTime(), 3);
				tvChooseData.setText("选择年份");
				break;
			// 点击选择数据
			case R.id.tv_choose_data_productsaleseverday:
				// Opens the picker at the granularity of the last loaded report.
				showDatePicker(dateType);
				break;
		}
	}
}
