package com.nordelio.zhentian.activity.transparentsales.Sale;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.nordelio.zhentian.myutils.UserSession;

import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/** What the sale tests do on the screens: open the bill as the window does, type, read, pass results back. */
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

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Hands the result the child set back to the parent that started it. */
    static void giveBack(Activity parent, ShadowActivity.IntentForResult request, Activity child) {
        shadowOf(parent).receiveResult(request.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
