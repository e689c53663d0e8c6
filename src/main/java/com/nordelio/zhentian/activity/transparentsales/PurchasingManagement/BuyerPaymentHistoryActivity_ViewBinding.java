/*
 * Binds BuyerPaymentHistoryActivity's back image, title text and recycler view from its layout,
 * and sends clicks on the back image to onViewClicked. unbind clears the three fields and the one
 * click listener, and throws if called a second time.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

public class BuyerPaymentHistoryActivity_ViewBinding implements Unbinder {
	private BuyerPaymentHistoryActivity target;
	
	private View viewBack;
	
	@UiThread
	public BuyerPaymentHistoryActivity_ViewBinding(final BuyerPaymentHistoryActivity target, View source) {
		this.target = target;
		
		View view;
		// A missing id throws at bind time with this description in the message, so the layout ids
		// and the field names must stay in step.
		view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
		target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
		viewBack = view;
		// The debouncing listener ignores repeated taps within the same main-thread turn, so a
		// double tap cannot call finishActivity twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked();
			}
		});
		target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.my_recycler_view_payment_history, "field 'recyclerview'", MyRecyclerViews.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		BuyerPaymentHistoryActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.imvActionbarLeftBack = null;
		target.tvNameTitle = null;
		target.recyclerview = null;
		
		viewBack.setOnClickListener(null);
		viewBack = null;
	}
}
