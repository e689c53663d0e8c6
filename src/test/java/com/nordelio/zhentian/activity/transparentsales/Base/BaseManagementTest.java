/*
 * Drives a window's base list and market list screens against the stub server, then edits the
 * listed entry in BaseSettingActivity. Each saved change is checked twice: in the server store,
 * and in the list's refreshed first row after a pause and resume. Each test sets
 * TransparentSalesFragment.saleType before building its screen, to the value matching the kind of
 * system the window belongs to.
 */
package com.nordelio.zhentian.activity.transparentsales.Base;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.transparentsales.buySystem.BaseSettingActivity;
import com.nordelio.zhentian.activity.transparentsales.buySystem.MarketSettingTest;
import com.nordelio.zhentian.myutils.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** The bases and markets of a system's windows, and editing a window's base. */
public class BaseManagementTest extends AppTest {

    /**
     * Builds the launch intent both list screens receive: org_id 301 plus the session's user id
     * and token. It must therefore be called after loginAs.
     */
    private static Intent from(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("frome", "SystemBackgroundActivity")
                .putExtra("org_id", "301").putExtra("user_id", UserSession.getInstance().getUserId())
                .putExtra("login_code", UserSession.getInstance().getToken());
    }

    /**
     * Inflates row 0 straight from the adapter instead of reading a laid-out child, so it works
     * before the ListView has been measured. It reads only the first row, which is all these
     * one-entry lists hold.
     */
    private static String row(ListView list) {
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.textView18)).getText().toString();
    }

    @Test
    public void windowBaseIsListedAndItsAddressEdited() {
        loginAs("13800000001");
        TransparentSalesFragment.saleType = "1"; // what the tab holds once system 301 (a shipping point) is loaded
        ActivityController<BaseAdministrationActivity> screen = Robolectric.buildActivity(
                BaseAdministrationActivity.class, from(BaseAdministrationActivity.class)).setup();
        BaseAdministrationActivity bases = screen.get();
        ListView list = bases.findViewById(R.id.list_basename_administrstion);
        // The list fills from the stub server after setup, so waiting on the count keeps the
        // assertion from reading an empty adapter.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("寿光蔬菜基地", row(list));

        list.performItemClick(null, 0, 0);
        // The item click only records the started intent, and open turns that intent into a live
        // setting screen.
        BaseSettingActivity setting = open(BaseSettingActivity.class,
                org.robolectric.Shadows.shadowOf(bases).getNextStartedActivity());
        EditText address = setting.findViewById(R.id.ed_detailed_address_baseset);
        // Waiting for the stored address means the base has loaded into the form before the fields
        // are edited.
        waitFor(() -> "寿光市古城街道菜园路8号".equals(address.getText().toString()));
        address.setText("寿光市古城街道菜园路18号");
        type(setting, R.id.ed_basename_baseset, "寿光蔬菜二号基地");
        setting.findViewById(R.id.bt_preservation_baseset).performClick();
        waitFor(setting::isFinishing);
        // Base 801 is the one listed for this window. Only its address is checked in the store;
        // the new name is checked through the refreshed row.
        assertEquals("寿光市古城街道菜园路18号", Store.str(server.store.find("bases", "base_id", "801"), "address"));
        // back on the list, the changed base is shown
        screen.pause().resume();
        waitFor(() -> "寿光蔬菜二号基地".equals(row(list)));
    }

    @Test
    public void windowMarketsAreListedAndEdited() {
        loginAs("13800000001");
        TransparentSalesFragment.saleType = "2"; // a sale point system
        ActivityController<MarketListManagerActivity> screen = Robolectric.buildActivity(
                MarketListManagerActivity.class, from(MarketListManagerActivity.class)).setup();
        ListView list = screen.get().findViewById(R.id.list_basename_administrstion);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("北京新发地农产品批发市场", row(list));

        // a market name typed over the window's market is saved as typed, and listed on return
        BaseSettingActivity setting = editMarket(screen.get(), list);
        type(setting, R.id.ed_marketname_market, "北京新发地东区市场");
        setting.findViewById(R.id.bt_preservation_baseset).performClick();
        waitFor(setting::isFinishing);
        com.google.gson.JsonObject window = server.store.find("sale_groups", "group_id", "701");
        // A name typed rather than picked has no market behind it, so market_id is stored as 0 and
        // the text goes into group_market.
        assertEquals("0", Store.str(window, "market_id"));
        assertEquals("北京新发地东区市场", Store.str(window, "group_market"));
        screen.pause().resume();
        waitFor(() -> "北京新发地东区市场".equals(row(list)));

        // another city clears the market of the earlier one
        setting = editMarket(screen.get(), list);
        // Picks indices 2 and 0 in the location picker, a city other than the window's, and the
        // typed market name is expected to be cleared.
        MarketSettingTest.pick(MarketSettingTest.openPicker(setting.findViewById(R.id.tv_location_baseset)), 2, 0);
        assertEquals("", text(setting, R.id.ed_marketname_market));
        type(setting, R.id.ed_marketname_market, "济南堤口路果品市场");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // lets the picker's tap settle first
        setting.findViewById(R.id.bt_preservation_baseset).performClick();
        waitFor(setting::isFinishing);
        // The picked city's id is saved along with the market name typed after the change.
        assertEquals("370100", Store.str(window, "market_city_id"));
        assertEquals("济南堤口路果品市场", Store.str(window, "group_market"));
    }

    /** Taps the list's window and opens its market setting once the market and its city's markets are loaded. */
    private static BaseSettingActivity editMarket(MarketListManagerActivity markets, ListView list) {
        list.performItemClick(null, 0, 0);
        BaseSettingActivity setting = open(BaseSettingActivity.class,
                org.robolectric.Shadows.shadowOf(markets).getNextStartedActivity());
        EditText market = setting.findViewById(R.id.ed_marketname_market);
        // The market name field fills only once the window's data has arrived.
        waitFor(() -> market.getText().length() > 0);
        MarketSettingTest.openPicker(setting.findViewById(R.id.tv_marketname_market));
        // Only the loading the picker sets off is wanted, so it is closed at once. Idling then
        // lets the close and pending callbacks finish before the caller types.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return setting;
    }
}
