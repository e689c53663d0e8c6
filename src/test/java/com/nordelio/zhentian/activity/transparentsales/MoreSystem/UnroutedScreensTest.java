/*
 * Checks two chains of screens that are reached here only by building them with an intent. The
 * first goes from the not-opened transparent-sales screen through the list of system kinds to the
 * order form, then covers the switch and add actions of system administration. The second goes
 * from the authorization list through the sales-window list to saving a window's report period,
 * then reads the stored value. Each test first signs in as a different seeded phone number, and
 * the stub server's data fills each list and takes each save.
 */
package com.nordelio.zhentian.activity.transparentsales.MoreSystem;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.AuthirizationManagementListActivity;
import com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.GNGroupListActivity;
import com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.ReporViewTimeSetActivity;
import com.nordelio.zhentian.activity.transparentsales.buySystem.NotOpenedTransparentSalesActivity;
import com.nordelio.zhentian.activity.transparentsales.buySystem.SelectionSystemActivity;
import com.nordelio.zhentian.activity.transparentsales.buySystem.SubmitOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens nothing starts, working when an intent starts them. */
public class UnroutedScreensTest extends AppTest {

    @Test
    public void systemChoiceLeadsToTheOrderOfTheChosenKind() {
        loginAs("13800000002");
        NotOpenedTransparentSalesActivity notOpened = Robolectric.buildActivity(NotOpenedTransparentSalesActivity.class).setup().get();
        notOpened.findViewById(R.id.rl_add_transparent).performClick();
        Intent toChoice = shadowOf(notOpened).getNextStartedActivity();
        assertEquals(SelectionSystemActivity.class.getName(), toChoice.getComponent().getClassName());

        SelectionSystemActivity choice = open(SelectionSystemActivity.class, toChoice);
        ListView kinds = choice.findViewById(R.id.ltv_system);
        // The kind list fills from an asynchronous server reply, so the test waits for both kinds
        // before using row 1.
        waitFor(() -> kinds.getAdapter().getCount() == 2);
        // getView builds a fresh row for index 1, the second kind, and binds the adapter's own
        // button listener, so the click works without the row being on screen.
        kinds.getAdapter().getView(1, null, kinds).findViewById(R.id.bt_shichangban).performClick();
        Intent toOrder = shadowOf(choice).getNextStartedActivityForResult().intent;
        SubmitOrderActivity order = open(SubmitOrderActivity.class, toOrder);
        TextView name = order.findViewById(R.id.tv_name_edition_submit);
        // The order form shows the chosen kind's name only after its server call, hence the wait;
        // this name is what links row 1 to that edition.
        waitFor(() -> "透明销售销售点系统".equals(name.getText().toString()));

        SystemAdministrationActivity systems = Robolectric.buildActivity(SystemAdministrationActivity.class).setup().get();
        // the switch closes this screen and hands the choice's result on to its caller
        systems.findViewById(R.id.tv_switch_SystemAdministration).performClick();
        Intent toSwitch = shadowOf(systems).getNextStartedActivity();
        assertEquals(SystemChoiceActivity.class.getName(), toSwitch.getComponent().getClassName());
        // FLAG_ACTIVITY_FORWARD_RESULT passes the caller's result request on to the choice screen,
        // which lets the switch close its own screen without dropping the reply.
        assertTrue((toSwitch.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        // A new administration screen is built because the switch has closed the first one.
        systems = Robolectric.buildActivity(SystemAdministrationActivity.class).setup().get();
        systems.findViewById(R.id.tv_add_system_systemadministration).performClick();
        // Adding a system asks for a result, unlike the switch, so the administration screen
        // itself gets the selection's reply.
        assertEquals(SelectionSystemActivity.class.getName(),
                shadowOf(systems).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void windowReportPeriodIsSet() {
        loginAs("13800000001");
        AuthirizationManagementListActivity manage = open(AuthirizationManagementListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthirizationManagementListActivity.class).putExtra("org_id", "301"));
        manage.findViewById(R.id.rl_grou_empower_reporview_authirizationmanagementlist).performClick();
        GNGroupListActivity windows = open(GNGroupListActivity.class,
                shadowOf(manage).getNextStartedActivity());
        ListView list = windows.findViewById(R.id.ltv_gngrouplist_authirization_gngroup);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // performItemClick with a null view still runs the list's item listener for position 0,
        // the only window.
        list.performItemClick(null, 0, 0);
        ReporViewTimeSetActivity period = open(ReporViewTimeSetActivity.class,
                shadowOf(windows).getNextStartedActivityForResult().intent);
        assertEquals("王农蔬菜销售一部", ((TextView) period.findViewById(R.id.tv_groupname_reporview)).getText().toString());
        ((RadioButton) period.findViewById(R.id.rbt_years_repor)).setChecked(true);
        period.findViewById(R.id.bt_preservation_repoer).performClick();
        // The period screen finishes once its save call returns, so the store check below sees the
        // write.
        waitFor(period::isFinishing);
        // Choosing the years button is stored as report_time "2" on sale group 701.
        assertEquals("2", Store.str(server.store.find("sale_groups", "group_id", "701"), "report_time"));
    }
}
