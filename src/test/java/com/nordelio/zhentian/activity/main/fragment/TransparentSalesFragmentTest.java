/*
 * Opens the main screen as a given user, switches to the sales tab, and checks what that tab shows
 * for the member's role on the stub server. For an owner, the window list, report grid and
 * settings grid each start a screen that carries the system's ids. A seller's tap on a report is
 * refused with a toast, and a user removed from the group gets a dialog whose right button starts
 * the add-system screen. The next helper skips started intents that have no component, so each
 * check reads the first explicit screen after a tap.
 */
package com.nordelio.zhentian.activity.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatGNActivity;
import com.nordelio.zhentian.activity.main.MainActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.RealTimeDynamicSalesTableActivity;
import com.nordelio.zhentian.activity.transparentsales.SystemSet.SystemSetActivity;
import com.nordelio.zhentian.activity.transparentsales.buySystem.AddSystemActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.widget.GridView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 透明销售 tab: report and settings grids for a member with a role, the not-opened dialog otherwise, the window list. */
public class TransparentSalesFragmentTest extends AppTest {

    @Before
    public void grant() {
        // Granted before every test, ahead of creating the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private MainActivity openTab(String phone) {
        loginAs(phone);
        // The main screen is started with a "frome" extra naming LoginActivity, rather than being
        // built bare.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("frome", "LoginActivity");
        MainActivity main = open(MainActivity.class, intent);
        CommonTabLayout tabs = main.findViewById(R.id.common_tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        return main;
    }

    private static Intent next(MainActivity main) {
        Intent started = shadowOf(main).getNextStartedActivity();
        while (started != null && started.getComponent() == null) {
            started = shadowOf(main).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void ownerSeesTheSystemOpensReportsSettingsAndTheWindowChat() {
        MainActivity main = openTab("13800000001");
        TextView name = main.findViewById(R.id.tv_system_name_transparent_sale_fragment);
        // The system name comes from the server, so the test waits for it before reading the role
        // label beside it.
        waitFor(() -> "王农蔬菜系统".equals(name.getText().toString()));
        assertEquals("(管理员）", ((TextView) main.findViewById(R.id.tv_rosle_transparent_sale_fragment)).getText().toString());
        ListView windows = main.findViewById(R.id.gv_chat_groupgn_fragment);
        waitFor(() -> windows.getAdapter().getCount() == 1);
        // Clears the intents started while the screen loaded, so next returns only what the window
        // tap starts.
        shadowOf(main).clearNextStartedActivities();

        windows.performItemClick(null, 0, 0);
        Intent chat = next(main);
        assertEquals(ChatGNActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the window's id as a plain extra and the chat account inside a
        // "conversation" bundle.
        assertEquals("701", chat.getStringExtra("uers_id"));
        assertEquals("hxs701", chat.getBundleExtra("conversation").getString("userId"));

        GridView reports = main.findViewById(R.id.gv_report_fragment);
        reports.performItemClick(null, 0, 0);
        Intent report = next(main);
        assertEquals(RealTimeDynamicSalesTableActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the system's organisation id under "org_id"; the settings
        // screen below gets the same value.
        assertEquals("301", report.getStringExtra("org_id"));

        GridView settings = main.findViewById(R.id.gv_system_set_fragment);
        // Position 5 of the settings grid is the entry that opens the settings screen.
        settings.performItemClick(null, 5, 5);
        Intent set = next(main);
        assertEquals(SystemSetActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("301", set.getStringExtra("org_id"));
    }

    @Test
    public void windowSellerMayNotOpenReports() {
        MainActivity main = openTab("13800000002");
        TextView role = main.findViewById(R.id.tv_rosle_transparent_sale_fragment);
        waitFor(() -> "(销售）".equals(role.getText().toString()));
        ((GridView) main.findViewById(R.id.gv_report_fragment)).performItemClick(null, 0, 0);
        // The refusal happens in place, as a toast on the main screen.
        assertEquals("您的权限不足！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userWithoutSystemIsAskedToOpenOne() {
        // Deleting user 2's membership row leaves that user with no sales system on the server.
        server.store.remove("sale_group_members", server.store.find("sale_group_members", "user_id", "2"));
        MainActivity main = openTab("13800000002");
        waitFor(() -> inDialog(R.id.tv_right) != null);
        shadowOf(main).clearNextStartedActivities();
        inDialog(R.id.tv_right).performClick();
        // The add-system start is read from the application's shadow rather than the main
        // screen's.
        assertEquals(AddSystemActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
