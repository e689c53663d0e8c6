/*
 * Generated view binding for UseruggestActivity. It fills the activity's view fields and routes
 * submit-button clicks to onViewClicked. unbind clears those fields and removes the click
 * listener.
 */
package com.nordelio.zhentian.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomGridView;

public class UseruggestActivity_ViewBinding implements Unbinder {
	private UseruggestActivity target;

	/**
	 * Kept so unbind can detach the listener, which holds a reference to the activity.
	 */
	private View submitView;

	@UiThread
	public UseruggestActivity_ViewBinding(final UseruggestActivity target, View source) {
		this.target = target;

		View view;
		target.edContextUggest = Utils.findRequiredViewAsType(source, R.id.ed_context_uggest, "field 'edContextUggest'", EditText.class);
		target.gvPhotoUggest = Utils.findRequiredViewAsType(source, R.id.gv_photo_uggest, "field 'gvPhotoUggest'", CustomGridView.class);
		target.edPhoneUggest = Utils.findRequiredViewAsType(source, R.id.ed_phone_uggest, "field 'edPhoneUggest'", EditText.class);
		target.linChooseCityNameReleaseContent = Utils.findRequiredViewAsType(source, R.id.lin_choose_city_name_release_content, "field 'linChooseCityNameReleaseContent'", LinearLayout.class);
		// The button is looked up once as a plain View and then cast. The same object both fills
		// btSubmitUggest and receives the listener.
		view = Utils.findRequiredView(source, R.id.bt_submit_uggest, "field 'btSubmitUggest' and method 'onViewClicked'");
		target.btSubmitUggest = Utils.castView(view, R.id.bt_submit_uggest, "field 'btSubmitUggest'", Button.class);
		submitView = view;
		// DebouncingOnClickListener ignores further clicks until the main thread's next posted
		// run. A quick double tap therefore calls onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		UseruggestActivity target = this.target;
		// A second unbind throws, because target was already set to null by the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.edContextUggest = null;
		target.gvPhotoUggest = null;
		target.edPhoneUggest = null;
		target.linChooseCityNameReleaseContent = null;
		target.btSubmitUggest = null;

		// Removing the listener drops the anonymous class's reference to the activity before the
		// stored view is cleared.
		submitView.setOnClickListener(null);
		submitView = null;
	}
}
