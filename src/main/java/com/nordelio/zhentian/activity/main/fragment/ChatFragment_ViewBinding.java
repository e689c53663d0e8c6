/*
 * Fills ChatFragment's seven view fields from the inflated root and fails if any required id is
 * missing. Clicks on the query and add icons are routed to onViewClicked through debouncing
 * listeners. The two clickable views are kept so that unbind can detach their listeners, and
 * unbind clears every field and may run once.
 */
package com.nordelio.zhentian.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

public class ChatFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    private ChatFragment target;

    @UiThread
    public ChatFragment_ViewBinding(ChatFragment target, View source) {
        this.target = target;

        target.tvTitleMainChat = Utils.findRequiredViewAsType(source, R.id.tv_title_main_chat, "field 'tvTitleMainChat'", TextView.class);
        // One lookup serves both the field and the click binding, so the error message names both.
        View view = Utils.findRequiredView(source, R.id.img_query_main_chat, "field 'imgQueryMainChat' and method 'onViewClicked'");
        target.imgQueryMainChat = Utils.castView(view, R.id.img_query_main_chat, "field 'imgQueryMainChat'", ImageView.class);
        queryView = view;
        // The debouncing listener collapses rapid repeat clicks before calling the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_add_mian_chat, "field 'imgAddMianChat' and method 'onViewClicked'");
        target.imgAddMianChat = Utils.castView(view, R.id.img_add_mian_chat, "field 'imgAddMianChat'", ImageView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivNeterror = Utils.findRequiredViewAsType(source, R.id.iv_neterror, "field 'ivNeterror'", ImageView.class);
        target.tvConnectErrormsg = Utils.findRequiredViewAsType(source, R.id.tv_connect_errormsg, "field 'tvConnectErrormsg'", TextView.class);
        target.linNeterror = Utils.findRequiredViewAsType(source, R.id.lin_neterror, "field 'linNeterror'", LinearLayout.class);
        target.lvChatfragmentChat = Utils.findRequiredViewAsType(source, R.id.lv_chatfragment_chat, "field 'lvChatfragmentChat'", MyRecyclerViews.class);
    }

    private View queryView;

    private View addView;

    @Override
    @CallSuper
    public void unbind() {
        ChatFragment target = this.target;
        // A second unbind throws instead of silently nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleMainChat = null;
        target.imgQueryMainChat = null;
        target.imgAddMianChat = null;
        target.ivNeterror = null;
        target.tvConnectErrormsg = null;
        target.linNeterror = null;
        target.lvChatfragmentChat = null;

        // The anonymous listeners capture the fragment, so removing them drops the views' path
        // back to it.
        queryView.setOnClickListener(null);
        queryView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
