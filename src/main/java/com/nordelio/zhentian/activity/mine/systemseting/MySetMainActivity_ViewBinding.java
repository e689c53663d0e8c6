/*
 * Binds MySetMainActivity's views by id and sends clicks on five of them to its onClick. The
 * constructor looks up each required view, casts it into the activity's field where one exists,
 * and keeps a reference to every clickable view. unbind later uses those references to drop the
 * listeners and null the fields, so it must come after construction and may run only once.
 */
package com.nordelio.zhentian.activity.mine.systemseting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class MySetMainActivity_ViewBinding implements Unbinder
{

    /**
     * Nulled in unbind; a null here marks the binding as already released.
     */
    private MySetMainActivity target;
    /**
     * These five references exist only so unbind can remove the listener set on each view.
     */
    private View viewNotificationManagementSetting;
    private View viewModifyPasswordSetting;
    private View viewVersionUpdateSetting;
    private View viewLogOutSetting;
    private View viewClearCacheSetting;

    /**
     * 进行视图绑定
     */
    @UiThread
    public MySetMainActivity_ViewBinding(MySetMainActivity target, View view)
    {
        this.target = target;

        /** 通知设置 */
        View view1 = Utils.findRequiredView(view, R.id.tv_notification_management_setting, "field 'tvNotificationManagementSetting' and method 'onClick'");
        target.tvNotificationManagementSetting = Utils.castView(view1, R.id.tv_notification_management_setting, "field 'tvNotificationManagementSetting'", TextView.class);
        viewNotificationManagementSetting = view1;
        // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
        // previous one has been handled, then passes the clicked view to the activity's onClick.
        view1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });

        /** 修改密码设置 */
        View view2 = Utils.findRequiredView(view, R.id.tv_modify_password_setting, "field 'xiugai' and method 'onClick'");
        target.xiugai = Utils.castView(view2, R.id.tv_modify_password_setting, "field 'xiugai'", TextView.class);
        viewModifyPasswordSetting = view2;
        view2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });

        /** 版本更新*/
        View view3 = Utils.findRequiredView(view, R.id.tv_version_update_setting, "field 'tvVersionUpdate' and method 'onClick'");
        target.tvVersionUpdate = Utils.castView(view3, R.id.tv_version_update_setting, "field 'tvVersionUpdate'", TextView.class);
        viewVersionUpdateSetting = view3;
        view3.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        // The cache size label gets a field but no listener, so unbind only nulls its field.
        target.tvCacheSize = Utils.findRequiredViewAsType(view, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        /** 退出登录*/
        View view4 = Utils.findRequiredView(view, R.id.bt_log_out_setting, "field 'btLogOut' and method 'onClick'");
        target.btLogOut = Utils.castView(view4, R.id.bt_log_out_setting, "field 'btLogOut'", Button.class);
        viewLogOutSetting = view4;
        view4.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });

        /** 清空缓存*/
        View view5 = Utils.findRequiredView(view, R.id.tv_clear_cache_setting, "method 'onClick'");
        viewClearCacheSetting = view5;
        view5.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
    }


    /** 取消绑定*/
    @Override
    @CallSuper
    public void unbind()
    {
        MySetMainActivity target = this.target;
        // A second unbind call throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy lets the activity's fields be cleared after the member is nulled.
        this.target = null;

        target.tvNotificationManagementSetting = null;
        target.xiugai = null;
        target.tvVersionUpdate = null;
        target.tvCacheSize = null;
        target.btLogOut = null;

        /** 点击事件 */
        viewNotificationManagementSetting.setOnClickListener(null);/** 通知设置 */
        viewNotificationManagementSetting = null;
        viewModifyPasswordSetting.setOnClickListener(null);/** 修改密码设置 */
        viewModifyPasswordSetting = null;
        viewVersionUpdateSetting.setOnClickListener(null);/** 版本更新*/
        viewVersionUpdateSetting = null;
        viewLogOutSetting.setOnClickListener(null);/** 退出登录*/
        viewLogOutSetting = null;
        viewClearCacheSetting.setOnClickListener(null);/** 清空缓存*/
        viewClearCacheSetting = null;
    }
}
