/*
 * Drives EditNameActivity three times and checks that the 'frome' value decides which stub-server
 * record the typed name is saved to: the group's name, a member's remark name in that group, or
 * the organization's name. Each save is asynchronous, so the test polls the store rather than
 * reading it once.
 */
package com.nordelio.zhentian.activity.transparentsales;

import android.content.Intent;
import android.widget.EditText;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Rename a group, set my group card, rename a system. */
public class EditNameTest extends AppTest {

    /**
     * Opens the editor with the caller tag and the id under the key that caller uses, types the
     * name, and submits with the header's right button.
     */
    private static void rename(String from, String extraKey, String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNameActivity.class);
        intent.putExtra("frome", from);
        intent.putExtra(extraKey, id);
        intent.putExtra("group_name", "");
        EditNameActivity edit = open(EditNameActivity.class, intent);
        ((EditText) edit.findViewById(R.id.ed_new_groupname_editname)).setText(name);
        edit.findViewById(R.id.HeadRightImageButton).performClick();
    }

    @Test
    public void groupNameMyCardAndSystemNameAreSaved() {
        loginAs("13800000001");
        rename("ChatGroudSettingMainActivity", "group_id", "601", "蔬菜批发群");
        waitFor(() -> "蔬菜批发群".equals(server.store.find("groups", "group_id", "601").get("group_name").getAsString()));

        rename("ChatGroudSettingMainActivity2", "group_id", "601", "老王");
        waitFor(() -> "老王".equals(member("601", "1").get("remark_name").getAsString()));

        rename("accountInformation", "org_id", "301", "王农果蔬");
        waitFor(() -> "王农果蔬".equals(server.store.find("orgs", "org_id", "301").get("org_name").getAsString()));
    }
}
