/*
 * Lists a customer's repayment records in a pull-to-refresh, pull-to-load-more list fetched page
 * by page. The customer id comes from the intent, and the user and org values come from the
 * session. offset and pageSize select the page. Pages arrive in onHistoryLoaded, are merged into
 * the adapter, and the handler then refreshes the view. An error code of 10017 turns load-more
 * off.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Adapter.PaymentHistoryAdapter;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been.PaymentHistoryBeen;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.callback.PaymentHistoryCallback;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.presenter.BuyerPaymentHistoryImp;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

import java.util.ArrayList;
import java.util.List;

public class BuyerPaymentHistoryActivity extends Activity implements PaymentHistoryCallback {
	
	//下拉刷新 上拉加载更多 MyRecyclerViews
	@BindView(R.id.my_recycler_view_payment_history)
	MyRecyclerViews recyclerview;
	@BindView(R.id.tv_name_title)
	TextView tvNameTitle;
	PaymentHistoryAdapter adapter;
	List<PaymentHistoryBeen> payments;
	
	String customerId;
	
	BuyerPaymentHistoryImp presenter;
	
	String userId;
	String orgId;
	/**
	 * Offset of the first record in the next request: reset to 0 on refresh and set to the number
	 * of loaded rows on load-more.
	 */
	int offset = 0;
	int pageSize = 20;
	@BindView(R.id.imv_actionbar_left_back)
	ImageView imvActionbarLeftBack;
	
	/**
	 * Only arg1 of 1 triggers a refresh; onHistoryLoaded builds that message.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.arg1){
				case 1: {
					adapter.notifyDataSetChanged();
					break;
				}
			}
		}
	};
	
	
	private void initPullRefresh() {
		recyclerview.setPullLoadMoreEnable(true);
		//设置允许刷新
		recyclerview.setPullRefreshEnable(true);
		//设置监听器
		recyclerview.setPullRefreshListener(new MyRecyclerViews.PullRefreshListener() {
			@Override
			public void onRefresh() {
				
				// Both actions wait 2000 ms before requesting, and refreshComplete and
				// loadMoreComplete run right after the request is issued, not when its data
				// arrives.
				recyclerview.postDelayed(new Runnable() {
					@Override
					public void run() {
						offset = 0;
						presenter.loadPaymentHistory(userId,orgId,customerId,offset,pageSize);
						recyclerview.refreshComplete();
					}
				},2000);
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
						// If the adapter holds 40 rows, offset becomes 40 and the next request
						// starts there with pageSize 20.
						offset = adapter.getItemCount();
						presenter.loadPaymentHistory(userId,orgId,customerId,offset,pageSize);
						recyclerview.loadMoreComplete();
					}
				},2000);
			}
		});
	}
	
	
	@Override
	public void onError(int code, String msg) {
		if(code == 10017){
			// Nothing in this activity turns load-more back on once it is disabled here, not even
			// a refresh.
			recyclerview.setPullLoadMoreEnable(false);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onHistoryLoaded(List<PaymentHistoryBeen> paymentHistoryBeens, int Method) {
		// A null page posts no refresh, unlike BuyerListActivity.onLoaded.
		if(paymentHistoryBeens !=null){
			if (Method == 0) {
				adapter.updateItems(paymentHistoryBeens,true);
			} else {
				adapter.updateItems(paymentHistoryBeens,false);
			}
			Message msg = new Message();
			msg.arg1 = 1;
			handler.sendMessage(msg);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buyer_payment_history);
		ButterKnife.bind(this);
		AppManager.getInstance().addActivity(this);
		Intent intent = getIntent();
		customerId = intent.getStringExtra("customer_id");
		userId = UserSession.getInstance().getUserId();
		orgId = UserSession.getInstance().getToken();
		
		presenter = new BuyerPaymentHistoryImp(this);
		payments = new ArrayList<>();
		recyclerview.setLayoutManager(new LinearLayoutManager(this));
		adapter = new PaymentHistoryAdapter(this,payments);
		tvNameTitle.setText("还款记录");
		recyclerview.setAdapter(adapter);
		initPullRefresh();
		
		// The first page is requested only after initPullRefresh, with offset still 0.
		presenter.loadPaymentHistory(userId,orgId,customerId,offset,pageSize);
	}
	
	@OnClick(R.id.imv_actionbar_left_back)
	public void onViewClicked() {
		AppManager.getInstance().finishActivity(this);
	}
}
