/*
 * Builds the intent that the window's sale menu item starts the bill with. It reads the user id
 * and token from the current session, so each test must log in before calling it.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale;

import android.content.Intent;

import com.nordelio.zhentian.myutils.UserSession;

/** How the sale tests open the bill as the window does. */
final class SaleScreens {
    private SaleScreens() {
    }

    /** The intent the window's menu item 销售 starts the bill with (window 701 of organisation 301). */
    static Intent fromWindow() {
        Intent intent = new Intent();
        intent.putExtra("user_id", UserSession.getInstance().getUserId());
        intent.putExtra("login_code", UserSession.getInstance().getToken());
        intent.putExtra("group_id", "701");
        intent.putExtra("org_id", "301");
        intent.putExtra("frome", "GNGroup");
        return intent.setClassName("com.nordelio.zhentian", SalesBillingActivity.class.getName());
    }
}
