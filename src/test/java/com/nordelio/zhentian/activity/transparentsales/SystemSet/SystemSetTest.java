/*
 * Exercises the system settings screens of org 301 for a logged-in owner: account details read
 * from the server, the customer-service call behind a confirmation dialog, and adding then
 * removing an admin. Screens started for result are opened from the intents captured with
 * getNextStartedActivityForResult, so each step depends on the previous tap. The server store is
 * checked directly to show that the admin add and delete reached the backend.
 */
package com.nordelio.zhentian.activity.transparentsales.SystemSet;

import android.Manifest;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.FuncAddMemberActivity;
import com.nordelio.zhentian.activity.transparentsales.SearchUserActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The system settings menu, the system's account information, its admins (added by phone search, removed). */
public class SystemSetTest extends AppTest {

    /**
     * Shared start intent for the settings screen: org 301, with owner_id "0".
     */
    private static Intent settings() {
        return new Intent(RuntimeEnvironment.getApplication(), SystemSetActivity.class)
                .putExtra("org_id", "301").putExtra("owner_id", "0");
    }

    @Test
    public void accountInformationAndTheCustomerServiceCall() {
        loginAs("13800000001");
        SystemSetActivity set = open(SystemSetActivity.class, settings());
        set.findViewById(R.id.tv_accounts_systemset).performClick();
        Intent toInfo = shadowOf(set).getNextStartedActivityForResult().intent;
        AccountInformationActivity info = open(AccountInformationActivity.class, toInfo);
        // Account details load asynchronously, so the test waits on the system name before
        // checking owner and phone.
        waitFor(() -> "王农蔬菜".equals(text(info, R.id.tv_system_name_account_information)));
        assertEquals("王农", text(info, R.id.tv_ower_name_account_information));
        assertEquals("13800000001", text(info, R.id.tv_phone_account_information));

        // The permission is granted before the tap so the confirmed call starts ACTION_CALL
        // directly; idling the main looper runs work already posted before the click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ShadowLooper.idleMainLooper();
        set.findViewById(R.id.tv_attorn_systemset).performClick();
        // The confirm button lives in the dialog the tap opened, found as the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure_system_transfer).performClick();
        Intent call = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number dialled is fixed by the app, not read from the account.
        assertEquals("tel:5550100", call.getDataString());
    }

    @Test
    public void ownerAddsAnAdminFoundByPhoneAndRemovesThem() {
        loginAs("13800000001");
        Intent toManagers = new Intent(RuntimeEnvironment.getApplication(), SystemManagerActivity.class)
                .putExtra("frome", "SystemSetActivity").putExtra("org_id", "301").putExtra("owner_id", "0");
        SystemManagerActivity managers = open(SystemManagerActivity.class, toManagers);
        managers.findViewById(R.id.bt_add_manager_systemset).performClick();
        Intent toAdd = shadowOf(managers).getNextStartedActivityForResult().intent;
        FuncAddMemberActivity add = open(FuncAddMemberActivity.class, toAdd);
        add.findViewById(R.id.tv_search).performClick();
        Intent toSearch = shadowOf(add).getNextStartedActivityForResult().intent;
        SearchUserActivity search = open(SearchUserActivity.class, toSearch);
        EditText phone = search.findViewById(R.id.edit_content);
        phone.setText("13800000002");
        // The search runs on the keyboard's search action, not on a button.
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the found user's row before choosing them.
        waitFor(() -> "李商".equals(text(search, R.id.tv_friend_list_name)));
        ((CheckBox) search.findViewById(R.id.che_addchoose_friend)).setChecked(true);
        search.findViewById(R.id.btn_next).performClick();
        // The search screen finishes once the add has been sent to the server.
        waitFor(search::isFinishing);
        // Org 301 now has an admin row whose user_id is "2".
        assertEquals("2", Store.str(server.store.find("org_admins", "org_id", "301"), "user_id"));

        // Reopened with the same intent so the list is loaded afresh from the server and shows the
        // new admin.
        managers = open(SystemManagerActivity.class, toManagers);
        ListView list = managers.findViewById(R.id.ltv_system_manager_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The delete button in the admin's row removes them both from the list and from the
        // org_admins table.
        list.getAdapter().getView(0, null, list).findViewById(R.id.bt_deletemanager_systemmanager).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertTrue(server.store.all("org_admins", "org_id", "301").isEmpty());
    }
}
