/*
 * Connects BuyerListActivity's fields to the views in its layout and forwards clicks on the query
 * image and the add button to its onClick. The constructor looks up each view by id and assigns
 * the matching field. unbind reverses this, nulling the fields and detaching the two click
 * listeners whose views it kept.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.MyLetterView;

public class BuyerListActivity_ViewBinding implements Unbinder {
	private BuyerListActivity target;
	
	private View viewImgQuery;
	private View viewBtAddbuyer;
	
	@UiThread
	public BuyerListActivity_ViewBinding(BuyerListActivity target, View source) {
		this.target = target;
		
		View view;
		// findRequiredView throws if the id is absent from the inflated layout, naming the field
		// and method in the message.
		view = Utils.findRequiredView(source, R.id.img_query_buyernameandphone_buyer, "field 'imgQuery' and method 'onClick'");
		target.imgQuery = Utils.castView(view, R.id.img_query_buyernameandphone_buyer, "field 'imgQuery'", ImageView.class);
		viewImgQuery = view;
		// The debouncing listener ignores extra clicks until the current one has been dispatched,
		// so a double tap cannot start the add screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.edQuery = Utils.findRequiredViewAsType(source, R.id.ed_query_buyername_buyer, "field 'edQuery'", EditText.class);
		target.lv_buyer = Utils.findRequiredViewAsType(source, R.id.lv_buyer_buyers, "field 'lv_buyer'", ListView.class);
		target.mLetters = Utils.findRequiredViewAsType(source, R.id.mlv_buyer_letters, "field 'mLetters'", MyLetterView.class);
		target.tvBuyerLetter = Utils.findRequiredViewAsType(source, R.id.tv_buyer_letter, "field 'tvBuyerLetter'", TextView.class);
		view = Utils.findRequiredView(source, R.id.bt_addbuyer_buyer, "field 'btAddbuyer' and method 'onClick'");
		target.btAddbuyer = Utils.castView(view, R.id.bt_addbuyer_buyer, "field 'btAddbuyer'", Button.class);
		viewBtAddbuyer = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind() {
		BuyerListActivity target = this.target;
		// A second unbind call throws instead of silently repeating.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.imgQuery = null;
		target.edQuery = null;
		target.lv_buyer = null;
		target.mLetters = null;
		target.tvBuyerLetter = null;
		target.btAddbuyer = null;
		
		// Clearing the listeners stops the kept views from holding the activity through these
		// anonymous listeners.
		viewImgQuery.setOnClickListener(null);
		viewImgQuery = null;
		viewBtAddbuyer.setOnClickListener(null);
		viewBtAddbuyer = null;
	}
}
