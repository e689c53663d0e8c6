/*
 * Attaches the five row views of a manager list item to a SystemManagerAdapter.ViewHolder by
 * looking each one up by id in the row view, and detaches them again on unbind. The constructor
 * fills the holder's fields. unbind nulls those fields and the stored holder, so it may run only
 * once.
 */
package com.nordelio.zhentian.activity.transparentsales.SystemSet.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class SystemManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SystemManagerAdapter.ViewHolder holder;

    @UiThread
    public SystemManagerAdapter$ViewHolder_ViewBinding(SystemManagerAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws at once if the id is missing from the row layout or the view is not
        // of the given class, and the quoted field name appears in that error message.
        holder.imgManagerhead = Utils.findRequiredViewAsType(source, R.id.img_managerhead_systemmanger, "field 'imgManagerhead'", ImageView.class);
        holder.tvManagername = Utils.findRequiredViewAsType(source, R.id.tv_managername_systemmanger, "field 'tvManagername'", TextView.class);
        holder.tvNicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng_functionallist, "field 'tvNicheng'", TextView.class);
        holder.tvCreationtime = Utils.findRequiredViewAsType(source, R.id.tv_creationtime_functionallist, "field 'tvCreationtime'", TextView.class);
        holder.btDeletemanager = Utils.findRequiredViewAsType(source, R.id.bt_deletemanager_systemmanager, "field 'btDeletemanager'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemManagerAdapter.ViewHolder holder = this.holder;
        // A second unbind finds the holder already cleared and fails here.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.imgManagerhead = null;
        holder.tvManagername = null;
        holder.tvNicheng = null;
        holder.tvCreationtime = null;
        holder.btDeletemanager = null;
    }
}
