/*
 * Builds the launch intent delivery tests give ShippingManagementListActivity, copying user id and
 * token from the current UserSession, so a test must log in before calling it.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.content.Intent;

import com.nordelio.zhentian.myutils.UserSession;

/** How the delivery tests open the screens as their callers do. */
final class DeliveryScreens {
    private DeliveryScreens() {
    }

    /** The intent the sales window's menu item 发货 starts the shipping list with (window 701). */
    static Intent fromWindow() {
        Intent intent = new Intent();
        intent.putExtra("user_id", UserSession.getInstance().getUserId());
        intent.putExtra("login_code", UserSession.getInstance().getToken());
        intent.putExtra("group_id", "701");
        // Addressed by package and class name, so no Context is needed to build it.
        return intent.setClassName("com.nordelio.zhentian", ShippingManagementListActivity.class.getName());
    }
}
