/*
 * Walks an owner through a sales window's lifecycle against the stub server: MainActivity fills
 * the local database, FunctionalGroupsListActivity reads the window from it, the window screen
 * shows its members, a seller is found by phone and given a role through three chained result
 * screens, and the window is finally dissolved. Each step opens the next screen from the intent
 * the previous one recorded with its shadow activity, so the order of steps is fixed.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration;

import android.Manifest;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.MainActivity;
import com.nordelio.zhentian.activity.transparentsales.FuncAddMemberActivity;
import com.nordelio.zhentian.activity.transparentsales.SearchUserActivity;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The windows of a system, a window's members, adding one by phone search with a role, dissolving it. */
public class SalesWindowsTest extends AppTest {

    @Test
    public void ownerAddsASellerToTheWindowThenDissolvesIt() {
        // Drops user 2's membership first so the window starts with one member, which the 1人 check
        // and the later add both depend on.
        server.store.remove("sale_group_members", server.store.find("sale_group_members", "user_id", "2"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loginAs("13800000001");
        // the main screen stores the user's windows locally; the window list reads them from there
        Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("frome", "LoginActivity")).setup();
        // The list screen has no data until this local copy exists, so it must be populated before
        // the list is built.
        waitFor(() -> DatabaseManager.getInstance().getFunctionalGroupsByOrgId("301").size() == 1);

        Intent toList = new Intent(RuntimeEnvironment.getApplication(), FunctionalGroupsListActivity.class)
                .putExtra("org_id", "301").putExtra("user_id", UserSession.getInstance().getUserId())
                .putExtra("login_code", UserSession.getInstance().getToken());
        ActivityController<FunctionalGroupsListActivity> listScreen =
                Robolectric.buildActivity(FunctionalGroupsListActivity.class, toList).setup();
        FunctionalGroupsListActivity windows = listScreen.get();
        ListView list = windows.findViewById(R.id.ltv_grouplist_functionalgroup);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // Position 0 is the only window, and a null view is enough to fire the item-click
        // listener.
        list.performItemClick(null, 0, 0);
        // Kept so the same window screen can be reopened later to read the updated member count.
        Intent toWindow = shadowOf(windows).getNextStartedActivity();
        FunctionalGroupInformationgActivity window = open(FunctionalGroupInformationgActivity.class, toWindow);
        TextView count = window.findViewById(R.id.tv_groupmenbers_munber_functional_gourpinformation);
        // The member count text is filled asynchronously, hence the wait.
        waitFor(() -> "1人".equals(count.getText().toString()));
        assertEquals("王农蔬菜销售一部", ((TextView) window.findViewById(R.id.tv_group_name_functional_gourpinformation)).getText().toString());

        window.findViewById(R.id.img_add_member_group_functional_gourpinformation).performClick();
        Intent toAdd = shadowOf(window).getNextStartedActivityForResult().intent;
        FuncAddMemberActivity add = open(FuncAddMemberActivity.class, toAdd);
        add.findViewById(R.id.tv_search).performClick();
        SearchUserActivity search = open(SearchUserActivity.class,
                shadowOf(add).getNextStartedActivityForResult().intent);
        EditText phone = search.findViewById(R.id.edit_content);
        phone.setText("13800000002");
        // The search runs from the keyboard's search action, not from a button.
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "李商".equals(((TextView) search.findViewById(R.id.tv_friend_list_name)).getText().toString()));
        ((CheckBox) search.findViewById(R.id.che_addchoose_friend)).setChecked(true);
        search.findViewById(R.id.btn_next).performClick();
        FunctionalGroupRoleSetActivity role = open(FunctionalGroupRoleSetActivity.class,
                shadowOf(search).getNextStartedActivityForResult().intent);
        assertEquals("李商", ((TextView) role.findViewById(R.id.tv_name_roles_functional_grouproles)).getText().toString());
        click(role, R.id.cb_sale_functional_grouproles);
        role.findViewById(R.id.bt_sure_roles_functional_gourpinformation).performClick();
        // Finishing marks the role save as done, so the stored sale_role is checked only after it;
        // '3' is the value the seller checkbox saves.
        waitFor(role::isFinishing);
        assertEquals("3", Store.str(server.store.find("sale_group_members", "user_id", "2"), "sale_role"));

        // A fresh instance is opened so the count is loaded again after the add.
        window = open(FunctionalGroupInformationgActivity.class, toWindow);
        TextView reopened = window.findViewById(R.id.tv_groupmenbers_munber_functional_gourpinformation);
        waitFor(() -> "2人".equals(reopened.getText().toString()));

        window.findViewById(R.id.bt_delete_group_functional_gourpinformation).performClick();
        // The dissolve asks for confirmation twice, through dialogs that share the same button id.
        inDialog(R.id.bt_sure_quit_group).performClick();
        inDialog(R.id.bt_sure_quit_group).performClick();
        waitFor(window::isFinishing);
        assertNull(server.store.find("sale_groups", "group_id", "701"));
        // back on the window list, the dissolved last window is gone
        waitFor(() -> DatabaseManager.getInstance().getFunctionalGroupsByOrgId("301").isEmpty());
        // Pause and resume are what make the list reload, so the count can drop to zero.
        listScreen.pause().resume();
        waitFor(() -> list.getAdapter().getCount() == 0);
    }
}
