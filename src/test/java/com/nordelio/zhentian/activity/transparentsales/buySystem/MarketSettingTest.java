/*
 * Fills in the profile of org 301 and saves it, including the province/city picker and the market
 * list of the chosen city. Both pickers are dialogs built of NumberPicker wheels; openPicker keeps
 * tapping until a new dialog with loaded wheels is showing, and pick turns the wheels in layout
 * order and presses its 确定 button. The saved org row in the server store is checked for the chosen
 * market, stall and city.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The system profile, with the province/city picker and the city's market list. */
public class MarketSettingTest extends AppTest {

    /**
     * Walks the tree parent first and then children in order, so wheels come out in the order they
     * are laid out; pick depends on that order.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Opens a picker by tapping the view, once its list is loaded, and returns the picker's views. */
    public static List<View> openPicker(View opener) {
        List<View> views = new ArrayList<>();
        // Remembered so a dialog still left from an earlier picker is not taken for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor(() -> {
            // The tap is repeated on each try, because before the list has loaded it opens no
            // usable picker.
            opener.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Cleared each try so views from an attempt that failed are not kept.
            views.clear();
            if (dialog != null && dialog != before && dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), views);
            }
            for (View v : views) {
                // A wheel counts as loaded once it has displayed values.
                if (v instanceof NumberPicker && ((NumberPicker) v).getDisplayedValues() != null) {
                    return true;
                }
            }
            return false;
        });
        return views;
    }

    /**
     * Sets the wheels in turn from positions and leaves any extra wheels alone; for example
     * pick(views, 0, 0) puts both province and city wheels on their first entry.
     */
    public static void pick(List<View> picker, int... positions) {
        int wheel = 0;
        View submit = null;
        for (View v : picker) {
            if (v instanceof NumberPicker && wheel < positions.length) {
                ((NumberPicker) v).setValue(positions[wheel++]);
            }
            // contentEquals compares with any CharSequence, since getText need not return a
            // String.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                submit = v;
            }
        }
        submit.performClick();
    }

    @Test
    public void profileWithAMarketOfTheChosenCityIsSaved() {
        loginAs("13800000001");
        server.store.find("orgs", "org_id", "301").addProperty("type", "2"); // a sale point, as the rest of the app reads 2
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketSettingActivity.class).putExtra("org_id", "301");
        MarketSettingActivity profile = open(MarketSettingActivity.class, intent);
        TextView marketLabel = profile.findViewById(R.id.tv_marketname_market);
        // The market label fills in once the screen's data has loaded, so it serves as the signal
        // to start typing.
        waitFor(() -> marketLabel.getText().length() > 0);
        // With type 2 the name field is labelled as a sale point.
        assertEquals(" 销售点名称", text(profile, R.id.tv_local_name));
        type(profile, R.id.ed_name_market, "王农蔬菜");
        type(profile, R.id.ed_company_market, "王农蔬菜专业合作社");
        type(profile, R.id.ed_phone_munber_market, "13800000001");

        // The first province and first city give "北京市   北京市".
        pick(openPicker(profile.findViewById(R.id.tv_location_market)), 0, 0);
        assertEquals("北京市   北京市", text(profile, R.id.tv_location_market));
        List<View> marketWheel = openPicker(marketLabel);
        for (View v : marketWheel) {
            if (v instanceof NumberPicker && ((NumberPicker) v).getDisplayedValues() != null) {
                // Entry 1 of the market wheel is the market the test then chooses.
                assertEquals("北京新发地农产品批发市场", ((NumberPicker) v).getDisplayedValues()[1]);
            }
        }
        pick(marketWheel, 1);
        assertEquals("北京新发地农产品批发市场", ((EditText) profile.findViewById(R.id.ed_marketname_market)).getText().toString());
        type(profile, R.id.ed_stallsname_market, "蔬菜二区A12号档");
        type(profile, R.id.ed_stallsname_market_phone, "010-5550112");
        // Runs work already posted on the main thread before the submit tap.
        ShadowLooper.idleMainLooper();
        profile.findViewById(R.id.bt_submit_system_info).performClick();
        waitFor(profile::isFinishing);
        // Saving finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());

        com.google.gson.JsonObject org = server.store.find("orgs", "org_id", "301");
        // The chosen market, the stall name and the chosen city are all stored on the org row.
        assertEquals("2", Store.str(org, "market_id"));
        assertEquals("蔬菜二区A12号档", Store.str(org, "stalls_name"));
        assertEquals("110100", Store.str(org, "city_id"));
    }
}
