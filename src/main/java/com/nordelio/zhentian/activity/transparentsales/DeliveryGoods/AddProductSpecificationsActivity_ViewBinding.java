/*
 * Connects AddProductSpecificationsActivity's annotated fields to views found under a given root
 * view, and routes clicks on the back icon, the unit label and the confirm button to its
 * onViewClicked. The constructor does every lookup at once, so each listed id must be present in
 * the layout or the required-view lookup fails. unbind reverses this work: it clears the target's
 * fields, detaches the three click listeners and drops its own references. It may be called only
 * once.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class AddProductSpecificationsActivity_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and nulled by unbind; a null value marks the bindings as already
	 * cleared.
	 */
	private AddProductSpecificationsActivity target;

	/**
	 * The views that received click listeners, kept so unbind can detach them; the other views
	 * need no cleanup beyond clearing the target's fields.
	 */
	private View leftBackView;
	private View unitView;
	private View sureView;

	@UiThread
	public AddProductSpecificationsActivity_ViewBinding(final AddProductSpecificationsActivity target, View source) {
		this.target = target;

		View view;
		// The three clickable views use findRequiredView and then castView, so the raw View can be
		// kept for unbind; the other views use findRequiredViewAsType in one step.
		view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
		target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
		leftBackView = view;
		// DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
		// it after a previous click, and it does so across all debounced views, so a quick second
		// tap does not reach onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
		target.tvDishesAddproduct = Utils.findRequiredViewAsType(source, R.id.tv_dishes_addproduct, "field 'tvDishesAddproduct'", TextView.class);
		target.rle1Addproduct = Utils.findRequiredViewAsType(source, R.id.rle_1_addproduct, "field 'rle1Addproduct'", RelativeLayout.class);
		target.rle2Addproduct = Utils.findRequiredViewAsType(source, R.id.rle_2_addproduct, "field 'rle2Addproduct'", RelativeLayout.class);
		target.rbtSalebypieceAddproduct = Utils.findRequiredViewAsType(source, R.id.rbt_salebypiece_addproduct, "field 'rbtSalebypieceAddproduct'", RadioButton.class);
		target.rbtSalebyweightAddproduct = Utils.findRequiredViewAsType(source, R.id.rbt_salebyweight_addproduct, "field 'rbtSalebyweightAddproduct'", RadioButton.class);
		target.rgpSaleModeAddproduct = Utils.findRequiredViewAsType(source, R.id.rgp_sale_mode_addproduct, "field 'rgpSaleModeAddproduct'", RadioGroup.class);
		target.lin3Addproduct = Utils.findRequiredViewAsType(source, R.id.lin_3_addproduct, "field 'lin3Addproduct'", LinearLayout.class);
		target.edSpecAddproduct = Utils.findRequiredViewAsType(source, R.id.ed_spec_addproduct, "field 'edSpecAddproduct'", EditText.class);
		target.linDingzhognAddproduct = Utils.findRequiredViewAsType(source, R.id.lin_dingzhogn_addproduct, "field 'linDingzhognAddproduct'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_unit_addproduct, "field 'tvUnitAddproduct' and method 'onViewClicked'");
		target.tvUnitAddproduct = Utils.castView(view, R.id.tv_unit_addproduct, "field 'tvUnitAddproduct'", TextView.class);
		unitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.linXiaoshoudanweiAddproduct = Utils.findRequiredViewAsType(source, R.id.lin_xiaoshoudanwei_addproduct, "field 'linXiaoshoudanweiAddproduct'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.bt_sure_addproduct, "field 'btSureAddproduct' and method 'onViewClicked'");
		target.btSureAddproduct = Utils.castView(view, R.id.bt_sure_addproduct, "field 'btSureAddproduct'", Button.class);
		sureView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AddProductSpecificationsActivity target = this.target;
		// A second call throws instead of running again on references that are already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imvActionbarLeftBack = null;
		target.tvNameTitle = null;
		target.tvDishesAddproduct = null;
		target.rle1Addproduct = null;
		target.rle2Addproduct = null;
		target.rbtSalebypieceAddproduct = null;
		target.rbtSalebyweightAddproduct = null;
		target.rgpSaleModeAddproduct = null;
		target.lin3Addproduct = null;
		target.edSpecAddproduct = null;
		target.linDingzhognAddproduct = null;
		target.tvUnitAddproduct = null;
		target.linXiaoshoudanweiAddproduct = null;
		target.btSureAddproduct = null;
		target.mSpinner = null;

		// Removing the listeners means the views no longer reach the activity through the target
		// captured in each listener.
		leftBackView.setOnClickListener(null);
		leftBackView = null;
		unitView.setOnClickListener(null);
		unitView = null;
		sureView.setOnClickListener(null);
		sureView = null;
	}
}
