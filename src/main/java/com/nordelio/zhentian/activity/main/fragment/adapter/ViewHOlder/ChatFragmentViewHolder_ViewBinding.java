/*
 * Generated view binding for ChatFragmentViewHolder. The constructor looks up each row child view
 * by id and writes it into the holder's package-private fields. unbind nulls the same fields, so
 * the holder no longer references the views.
 */
package com.nordelio.zhentian.activity.main.fragment.adapter.ViewHOlder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.widget.MsgView;
import com.nordelio.zhentian.R;

public class ChatFragmentViewHolder_ViewBinding implements Unbinder {
	private ChatFragmentViewHolder target;

	@UiThread
	public ChatFragmentViewHolder_ViewBinding(ChatFragmentViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing from the row layout or the view has
		// the wrong type. The quoted text names the field in that error.
		target.Head = Utils.findRequiredViewAsType(source, R.id.img_chat_listview_item_head, "field 'Head'", ImageView.class);
		target.Name = Utils.findRequiredViewAsType(source, R.id.tv_chat_listview_item_name, "field 'Name'", TextView.class);
		target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_chat_listview_item_context, "field 'tv_context'", TextView.class);
		target.Time = Utils.findRequiredViewAsType(source, R.id.tv_chat_listview_item_time, "field 'Time'", TextView.class);
		target.Tishi = Utils.findRequiredViewAsType(source, R.id.img_chat_listview_item_tishi, "field 'Tishi'", ImageView.class);
		target.weidu = Utils.findRequiredViewAsType(source, R.id.msgView, "", MsgView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ChatFragmentViewHolder target = this.target;
		// A second unbind call throws here. Clearing target first means the check fails on every
		// later call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.Head = null;
		target.Name = null;
		target.tv_context = null;
		target.Time = null;
		target.Tishi = null;
		target.weidu = null;
	}
}
