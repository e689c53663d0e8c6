/*
 * Shows one buyer's sales detail for a day, month or year as a paged list whose position 0 is a
 * placeholder row alongside the summary and chart data. Date tabs, the date picker, buyer
 * selection, pull-to-refresh and load-more all call BuyerSalesDetailInteractor with the shared
 * fields orgId, customerId, dateType, endDate, offset and pageSize. Replies arrive through the
 * BuyerSalesDetailView methods, which update the adapter and post to the handler. The handler
 * applies the summary, rebuilds the chart from a first page and advances offset.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.BuyerListActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Adapter.BuyerSalesDetailAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Adapter.ViewHolder.BuyerSalesDetailInforViewHolder;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Been.BuyerSSalesDetailBeenList;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Been.BuyerSSalesDetailBeenSum;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.presenter.BuyerSalesDetailInteractor;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.view.BuyerSalesDetailView;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.libs.bigkoo.pickerview.TimePickerView;
import com.nordelio.zhentian.myutils.AppPreferences;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class BuyerSSalesDetailActivity extends Activity implements BuyerSalesDetailView {
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.tv_name_title)
	TextView tvNameTitle;
	@BindView(R.id.tv_everyday_productsalesreport)
	TextView tvEveryday;
	@BindView(R.id.tv_monthly_productsalesreport)
	TextView tvMonthly;
	@BindView(R.id.tv_year_productsalesreport)
	TextView tvYear;

	@BindView(R.id.recyclerview_puchase_collect_report)
	MyRecyclerViews recyclerview;
	@BindView(R.id.imv_actionbar_left_back)
	ImageView imvActionbarLeftBack;

	/**
	 * Start index of the next page request. It is set to 0 before every first-page load and is
	 * otherwise advanced by the handler after each list message.
	 */
	int offset = 0;
	int pageSize = 20;
	int dateType = 1;//1按天;2按月;3按年
	String orgId;
	/**
	 * These defaults stay in use until onCreate restores the saved buyer, or if that read throws.
	 */
	String customerId = "0";
	String customerName = "";
	/**
	 * The chosen date as yyyy-MM-dd. Every load sends it, whatever dateType is, so month and year
	 * views still carry the full day.
	 */
	String endDate;
	String dateText;
	/**
	 * Set once when onCreate runs. Tab switches reload with it, so a date picked in the picker is
	 * dropped when the tab changes.
	 */
	Date currentDate;

	BuyerSalesDetailAdapter adapter;
	List<BuyerSSalesDetailBeenList> salesDetails;
	BuyerSalesDetailInteractor presenter;

	BuyerSSalesDetailBeenSum summary = null;
	AppPreferences userInfoHelper;
	Map<String,String> userInfo; 
	List<String> productNames = new ArrayList<>();
	List<Float> productAmounts = new ArrayList<>();
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 选择客户后返回
		if (resultCode == 16901 &&  data != null) {
			// Only resultCode is checked, so the buyer list must finish with result code 16901,
			// the same number used as the request code. The buyer is saved so that onCreate
			// restores it on later visits.
			offset = 0;
			customerName = data.getStringExtra("customer_name");
			customerId=data.getStringExtra("customer_id");
			userInfoHelper.saveBuyer(customerName, customerId);
			presenter.loadBuyerSalesDetail(orgId,customerId, dateType, endDate, offset, pageSize);
		}
	}
	 Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				summary = (BuyerSSalesDetailBeenSum) msg.obj;
				if (summary == null) return;
				if (adapter != null) {
					adapter.setSummary(summary);
				}
				adapter.notifyDataSetChanged();
				break;
			case 2:
				if (salesDetails != null) {
					// The chart is rebuilt only for a first-page reply; later pages leave it
					// unchanged.
					if (offset == 0) {
						productAmounts.clear();
						productNames.clear();
						// Rows 1 to 5 each get their own slice. At row 6 one "其他" slice is added,
						// equal to the summary's sale_money minus those five; the loop
						// stops at row 7. Without a summary, or if sale_money does not parse,
						// there is no "其他" slice.
						if (salesDetails.size() > 1) {
							// 前5项单独显示，其余合并为“其他”
							float other = 0; 
							// Starts at 1 to skip the placeholder at index 0. Example: rows 1 to 6
							// total 100, 200, 50, 50, 100 and 80, and sale_money is 1000. The
							// slices are the first five plus 其他 = 1000 - 500 = 500, and row 6's 80
							// is not added.
							int i = 1;
							for (; i < salesDetails.size(); i++) {
								float v = Float.valueOf(salesDetails.get(i).getTotal_money());
								if (i <= 5) {
									other += v;
									productAmounts.add(v);
									String name = salesDetails.get(i).getProduct_name();
									productNames.add(name);
								}else {
									if (i != 6) {
										break;
									}
									if (summary != null) {
										try {
											float charge = (float) (Double.valueOf(summary.getSale_money()) - other);
											productAmounts.add(charge);
											productNames.add("其他");
										} catch (Exception e) {
										}
									}
								}
							}
						}
						// With only the placeholder row no slices are built, so a single 无 slice
						// of 1.0 stands in.
						if (productAmounts.size()==0) {
							productAmounts.add(1.0f);
							productNames.add("无");
						}
						adapter.setChartData(productNames, productAmounts);
						adapter.notifyDataSetChanged();
					}
				}
				// Subtracts the placeholder row so the next load-more starts after the rows
				// already shown. If the adapter counts the placeholder plus 20 rows, 21 items give
				// offset 20. Load-more sees the new offset only after this message is handled.
				offset = adapter.getItemCount() - 1;
				break;
			default:
				break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_buyer_ssales_detail);
		ButterKnife.bind(this);
		// 添加进Activity列表进行统一管理
		AppManager.getInstance().addActivity(this);
		presenter = new BuyerSalesDetailInteractor(this);
		tvNameTitle.setText("客户销售明细表");
		Intent intent = this.getIntent();
		 userInfoHelper = AppPreferences.getInstance();
		// Restores the buyer last saved by onActivityResult; any exception keeps the defaults.
		try {
			 userInfo = userInfoHelper.getBuyerInfo();
			 customerName = userInfo.get("customer_name");
			 customerId = userInfo.get("customer_id");
		} catch (Exception e) {
		}
		// The chart starts with the 无 placeholder slice so it has data before the first reply.
		productAmounts.add(1.0f);
		productNames.add("无");
		orgId=intent.getStringExtra("org_id");
		recyclerview.setLayoutManager(new LinearLayoutManager(this));
		// This empty bean is the placeholder at position 0, which every list later given to the
		// adapter also keeps.
		salesDetails = new ArrayList<>();
		BuyerSSalesDetailBeenList obj = new BuyerSSalesDetailBeenList();
		salesDetails.add(obj);
		adapter = new BuyerSalesDetailAdapter(this, salesDetails);
		adapter.setChartData(productNames, productAmounts);
		adapter.setDateText("选择日期");
		adapter.setSummary(new BuyerSSalesDetailBeenSum());
		recyclerview.setAdapter(adapter);
		updateTabColors(0);
		setupListeners();
		// The first load is daily for today, matching tab 0 highlighted above. offset is still 0,
		// so the reply takes the first-page path.
		currentDate = Calendar.getInstance().getTime();
		loadSalesByDate(currentDate,1);

	}

	private void setupListeners() {
		adapter.setClickListener(new BuyerSalesDetailInforViewHolder.ClickListener() {
			@Override
			public void onChooseDateClicked() {
				showDatePicker(dateType);
			}

			@Override
			public void onChangeBuyerClicked() {
				Intent intent = new Intent();
				intent.setClass(BuyerSSalesDetailActivity.this, BuyerListActivity.class);
				intent.putExtra("org_id", orgId);
				intent.putExtra("frome", "BuyerSSalesDetailActivity");
				startActivityForResult(intent, 16901);
			}
		});
		recyclerview.setPullLoadMoreEnable(true);
		recyclerview.setPullRefreshEnable(true);
		recyclerview.setPullRefreshListener(new MyRecyclerViews.PullRefreshListener() {
			@Override
			public void onRefresh() {
				// The reload starts 3 seconds after the pull, and stopRefresh runs as soon as the
				// request is sent rather than when its reply arrives.
				recyclerview.postDelayed(new Runnable() {
					@Override
					public void run() {
						offset = 0;
						presenter.loadBuyerSalesDetail(orgId, customerId, dateType, endDate, offset, pageSize);
						recyclerview.stopRefresh();
					}
				}, 3000);
			}

			@Override
			public void onRefreshTime(long time) {
				recyclerview.setRefreshTime(time);
			}

			@Override
			public void onLoadMore() {
				recyclerview.postDelayed(new Runnable() {
					@Override
					public void run() {
						presenter.loadBuyerSalesDetail(orgId, customerId, dateType, endDate, offset, pageSize);
						recyclerview.stopLoadMore();
					}
				}, 2000);
			}
		});
	}
	@OnClick({R.id.imv_actionbar_left_back, R.id.tv_everyday_productsalesreport,
			R.id.tv_monthly_productsalesreport, R.id.tv_year_productsalesreport})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.imv_actionbar_left_back:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.tv_everyday_productsalesreport:
			updateTabColors(0);
			// Each tab resets offset to 0 before loading, so the reply replaces the list and
			// rebuilds the chart.
			offset = 0;
			loadSalesByDate(currentDate,1);
			break;
		case R.id.tv_monthly_productsalesreport:
			updateTabColors(1);
			offset = 0;
			loadSalesByDate(currentDate,2);
			break;
		case R.id.tv_year_productsalesreport:
			updateTabColors(2);
			offset = 0;
			loadSalesByDate(currentDate,3);
			break;
		}
	}

	private void updateTabColors(int index) {
		switch (index) {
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
			break;
		}
	}
	/**
	 * 按时间查询
	 * @param currentDate
	 * @param type 1按天;2按月;3按年
	 */
	private void loadSalesByDate(Date currentDate,int type) {
		// type must be 1, 2 or 3, the only values callers pass. It is stored in dateType so that
		// later refresh and load-more calls keep the same period.
		dateType = type;
		String title = "";
		SimpleDateFormat formatter = null;
		if (type == 1) {
			title="选择日期";
			formatter = new SimpleDateFormat("yyyy年MM月dd日");
		}else if(type == 2) {
			formatter = new SimpleDateFormat("yyyy年MM月");
			title="选择月份";
		}else if(type == 3) {
			title="选择年份";
			formatter = new SimpleDateFormat("yyyy年");
		}
		dateText = formatter.format(currentDate);
		if (adapter != null) {
			adapter.setTitle(dateText);
			adapter.setDateText(title);
		}
		formatter = new SimpleDateFormat("yyyy-MM-dd");
		endDate = formatter.format(currentDate);
		presenter.loadBuyerSalesDetail(orgId,customerId, dateType, endDate, offset, pageSize);
	}

	private void showDatePicker(int type) {
		Calendar calendar = Calendar.getInstance();
		Calendar calendarCurrent = Calendar.getInstance();
		Calendar calendarStart = Calendar.getInstance();
		// Calendar months count from 0, so 0 is January and 11 is December; the range ends on
		// December 31 of the current year.
		calendarStart.set(2017, 0, 1);

		Calendar calendarEnd = Calendar.getInstance();
		calendarEnd.set(calendar.get(Calendar.YEAR), 11, 31);
		boolean mType[] = null;
		// The six flags choose which picker columns appear: three for a day, two for a month and
		// one for a year.
		if (type == 1) {
			mType = new boolean[]{true, true, true, false, false, false};
		}else if (type == 2) {
			mType = new boolean[]{true, true,false, false, false, false};
		}else if (type == 3) {
			mType = new boolean[]{true, false,false, false, false, false};
		}

		TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				offset = 0;
				loadSalesByDate(date,type);
			}
		})
				.setType(mType)
				.setLabel("", "", "", "", "", "")
				.isCenterLabel(false)
				.setDividerColor(0xFF444444)
				.setBgColor(getResources().getColor(R.color.whites))
				.setContentSize(21)
				.setDate(calendarCurrent)
				.setRangDate(calendarStart, calendarEnd)
				.setDecorView((ViewGroup) null)
				.build();

		pvTime.show();
	}

	@Override
	public void onError(int code, String msg) {
		// Any error on the first page resets the screen to the placeholder only, keeps the buyer
		// name and turns load-more off; on later pages 10017 only turns load-more off. Other codes
		// on later pages are ignored.
		if (code == 10017 || offset == 0) {
			if (offset > 0) {
				recyclerview.setPullLoadMoreEnable(false);
				return;
			}
			BuyerSSalesDetailBeenSum obj = new BuyerSSalesDetailBeenSum();
			obj.setCustomer_name(customerName);
			adapter.setSummary(obj);
			List<BuyerSSalesDetailBeenList> list = new ArrayList<>();
			list.add(new BuyerSSalesDetailBeenList());
			adapter.refreshItems(list, true);
			recyclerview.setPullLoadMoreEnable(false);
			// salesDetails is swapped before message 2, so the handler rebuilds the chart from the
			// placeholder alone, which gives the 无 slice.
			salesDetails = list;
			handler.sendEmptyMessage(2);
		}
	}
	@Override
	public void onSumLoaded(BuyerSSalesDetailBeenSum beenSum) {
		if (beenSum == null) {
			beenSum = new BuyerSSalesDetailBeenSum();
		}
		Message msg = new Message();
		msg.what = 1;
		msg.obj = beenSum;
		handler.sendMessage(msg);
	}

	@Override
	public void onListLoaded(List<BuyerSSalesDetailBeenList> beenLists) {
		if (beenLists!=null) {
			// offset still holds the value sent with the request, so 0 marks a first-page reply.
			// The placeholder goes back at index 0, and load-more is re-enabled in case an earlier
			// short page or error turned it off.
			if (offset ==0) {
				beenLists.add(0, new BuyerSSalesDetailBeenList());
				adapter.refreshItems(beenLists, true);
				recyclerview.setPullLoadMoreEnable(true);
			}else {
				adapter.refreshItems(beenLists,false);
			}
			// On the first page the count includes the placeholder. With pageSize 20, 19 rows make
			// 20 and keep load-more on, while 12 rows make 13 and turn it off.
			if (beenLists.size()<pageSize||beenLists.size()==0) {
				recyclerview.setPullLoadMoreEnable(false);
			}
			salesDetails = beenLists;
			Message msg = new Message();
			msg.what = 2;
			handler.sendMessage(msg);
		}else{
			// A null list resets the screen to the placeholder alone and sends no handler message,
			// so the chart and offset keep their previous values.
			List<BuyerSSalesDetailBeenList> list = new ArrayList<>();
			list.add(new BuyerSSalesDetailBeenList());
			adapter.refreshItems(list, true);
			recyclerview.setPullLoadMoreEnable(false);
			adapter.notifyDataSetChanged();
		}
	}
}
