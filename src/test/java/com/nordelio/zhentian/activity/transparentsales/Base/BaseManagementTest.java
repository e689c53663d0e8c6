package com.nordelio.zhentian.activity.transparentsales.Base;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.transparentsales.buySystem.BaseSettingActivity;
import com.nordelio.zhentian.myutils.UserSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** Jobs 107-109: the bases and markets of a system's windows, and editing a window's base. */
public class BaseManagementTest extends AppTest {

    private static Intent from(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("frome", "SystemBackgroundActivity")
                .putExtra("org_id", "301").putExtra("user_id", UserSession.getInstance().getUserId())
                .putExtra("login_code", UserSession.getInstance().getToken());
    }

    private static String row(ListView list) {
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.textView18)).getText().toString();
    }

    @Test
    public void windowBaseIsListedAndItsAddressEdited() {
        loginAs("13800000001");
        TransparentSalesFragment.saleType = "1"; // what the tab holds once system 301 (a shipping point) is loaded
        BaseAdministrationActivity bases = open(BaseAdministrationActivity.class,
                from(BaseAdministrationActivity.class));
        ListView list = bases.findViewById(R.id.list_basename_administrstion);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("寿光蔬菜基地", row(list));

        list.performItemClick(null, 0, 0);
        BaseSettingActivity setting = open(BaseSettingActivity.class,
                org.robolectric.Shadows.shadowOf(bases).getNextStartedActivity());
        EditText address = setting.findViewById(R.id.ed_detailed_address_baseset);
        waitFor(() -> "寿光市古城街道菜园路8号".equals(address.getText().toString()));
        address.setText("寿光市古城街道菜园路18号");
        setting.findViewById(R.id.bt_preservation_baseset).performClick();
        waitFor(setting::isFinishing);
        assertEquals("寿光市古城街道菜园路18号", Store.str(server.store.find("bases", "base_id", "801"), "address"));
    }

    @Test
    public void windowMarketsAreListed() {
        loginAs("13800000001");
        MarketListManagerActivity markets = open(MarketListManagerActivity.class,
                from(MarketListManagerActivity.class));
        ListView list = markets.findViewById(R.id.list_basename_administrstion);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("北京新发地农产品批发市场", row(list));
    }
}
