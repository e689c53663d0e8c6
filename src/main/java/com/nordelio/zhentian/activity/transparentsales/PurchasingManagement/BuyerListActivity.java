/*
 * Shows an organisation's customers in a list with a letter index and a search box, and hands a
 * tapped customer back to the screen that opened it. The intent extra "frome" identifies that
 * caller, and org_id and group_id scope the presenter's queries and the add-customer screen.
 * Results come from the presenter into onLoaded, which fills the adapter and posts a message so
 * the handler refreshes the list. An add-customer screen started from here reports back through
 * onActivityResult, which reloads the local list.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Adapter.BuyersAdapter;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.callback.OrgCustomerListCallback;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.presenter.BuyerListImp;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myview.MyLetterView;

import java.util.ArrayList;
import java.util.List;

import mysql.com.OrgCustomerBeen;

public class BuyerListActivity extends BaseTitleActivity implements View.OnClickListener ,OrgCustomerListCallback{
	@BindView(R.id.img_query_buyernameandphone_buyer)
	ImageView imgQuery;
	@BindView(R.id.ed_query_buyername_buyer)
	EditText edQuery;
	@BindView(R.id.lv_buyer_buyers)
	ListView lv_buyer;
	@BindView(R.id.mlv_buyer_letters)
	MyLetterView mLetters;
	@BindView(R.id.tv_buyer_letter)
	TextView tvBuyerLetter;
	List<OrgCustomerBeen> buyers;
	
	BuyersAdapter buyersAdapter;
	
	@BindView(R.id.bt_addbuyer_buyer)
	Button btAddbuyer;
	BuyerListImp presenter;
	
	String source;
	String orgId;
	String groupId;
	/**
	 * Created while the activity is constructed on the main thread, so the queued
	 * notifyDataSetChanged runs on that thread whichever thread onLoaded was called from; only
	 * messages with arg1 of 1 trigger a refresh.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.arg1 == 1){
				buyersAdapter.notifyDataSetChanged();
			}
		}
	};
	
	private void initListeners() {
		// 字母点击
		mLetters.setOnTouchLetterListener(new MyLetterView.OnTouchLetterListener() {
			@Override
			public void onTouchUp() {
				// The letter overlay is visible only while a finger is on the letter bar.
				tvBuyerLetter.setVisibility(View.INVISIBLE);
			}
			
			@Override
			public void onTouchLetter(String character) {
				// getPositionForSection returns -1 when no row matches the touched letter; the
				// list then stays put, but the overlay still shows the letter.
				if(buyersAdapter.getPositionForSection(character.charAt(0)) !=-1){
					lv_buyer.setSelection(buyersAdapter.getPositionForSection(character.charAt(0)));
				}
				if(!tvBuyerLetter.isShown()){
					tvBuyerLetter.setVisibility(View.VISIBLE);
				}
				tvBuyerLetter.setText(character);
			}
		});
		
		
		edQuery.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Every edit fires a new query; clearing the box falls back to loadCustomers, not
				// the loadLocalCustomers used at start-up.
				if(!edQuery.getText().toString().isEmpty()) {
					presenter.searchCustomers(orgId,edQuery.getText().toString());
					return;
				}
				
				presenter.loadCustomers(orgId);
			}
		});
		
		lv_buyer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent =  new Intent();
				// The tapped position indexes the adapter's own datasource list directly.
				OrgCustomerBeen orgCustomerBeen = buyersAdapter.datasource.get(position);
				// A tap does one of three things: return result code 16901 with the name and id,
				// open the customer detail screen without finishing, or return result code 16022
				// with the id, name and phone. A source matching no case leaves the tap without
				// effect.
				switch (source){
					case "BuyerSSalesDetailActivity":
						intent.putExtra("customer_name", orgCustomerBeen.getCustomer_name());
						intent.putExtra("customer_id", orgCustomerBeen.getCustomer_id());
						setResult(16901, intent);
						AppManager.getInstance().finishActivity(BuyerListActivity.this);
						break;
					case "SystemBackgroundActivity":
						intent.setClass(BuyerListActivity.this,BuyerInformationsMainActivity.class);
						intent.putExtra("customer_user_id", orgCustomerBeen.getCustomer_id());
						intent.putExtra("customer_name", orgCustomerBeen.getCustomer_name());
						intent.putExtra("mobile_phone", orgCustomerBeen.getMobile_phone());
						intent.putExtra("org_id",orgId);
						startActivity(intent);
						break;
					case "SalesBillingActivity":
						Log.i("BuyerListActivity", "onItemClick: " + orgCustomerBeen.toString());
						intent.putExtra("customer_user_id", orgCustomerBeen.getCustomer_id());
						intent.putExtra("customer_name", orgCustomerBeen.getCustomer_name());
						intent.putExtra("mobile_phone", orgCustomerBeen.getMobile_phone());
						setResult(16022, intent);
						AppManager.getInstance().finishActivity(BuyerListActivity.this);
						break;
				}
				
			}
		});
		
	}

	@Override
	public void onLoaded(List<OrgCustomerBeen> customerList) {
		// A null result leaves the adapter's rows unchanged, but a refresh is still posted.
		if(customerList != null){
			buyersAdapter.addAll(customerList,true);
		}
		Message msg = new Message();
		msg.arg1 = 1;
		handler.sendMessage(msg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buyer_list);
		ButterKnife.bind(this);
		AppManager.getInstance().addActivity(this);
		Intent intent = getIntent();
		 source = intent.getStringExtra("frome");
		 orgId = intent.getStringExtra("org_id");
		 groupId = intent.getStringExtra("group_id");
		getBaseHeadView().showTitle("客户").showBackButton(this);
		presenter = new BuyerListImp(this);
		buyers = new ArrayList<OrgCustomerBeen>();
		buyersAdapter = new BuyersAdapter(this, buyers);
		lv_buyer.setAdapter(buyersAdapter);
		presenter.loadLocalCustomers(orgId);
		// Listeners are attached only after the adapter and presenter exist, because the letter,
		// search and item-click handlers all use them.
		initListeners();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// 15060 is both the request code sent to the add screen and the result code expected back;
		// any other result code, a cancel included, skips the reload.
		if(resultCode == 15060){
			presenter.loadLocalCustomers(orgId);
		}
	}
	
	@OnClick({R.id.img_query_buyernameandphone_buyer, R.id.bt_addbuyer_buyer})
	@Override
	public void onClick(View view) {
		switch (view.getId()){
			// Not in the @OnClick list; this case serves the header back button, which onCreate
			// handed this activity through showBackButton.
			case R.id.headBackButton: {
				AppManager.getInstance().finishActivity(this);
				break;
			}
			case R.id.bt_addbuyer_buyer:{
				Intent intent = new Intent();
				intent.setClass(this, AddingBuyersActivity.class);
				intent.putExtra("org_id", orgId);
				intent.putExtra("group_id", groupId);
				startActivityForResult(intent, 15060);
				break;
			}
			default:
				break;
		}
	}
}
