/*
 * Tests MainActivity after a login and the screens it leads to: switching tabs and the mall page,
 * contact sync into DatabaseManager, the update offer and its download, switching organisation,
 * and binding a phone to an account that logged in by WeChat. It also covers the photo viewer.
 * Tests open the main screen through openMain, drive its views, and wait for results in the server
 * store, the local database or the screen's text. Phone and storage permissions are granted before
 * each test.
 */
package com.nordelio.zhentian.activity.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.MyService.DownloadService;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.login.presenter.LoginPresenter;
import com.nordelio.zhentian.activity.login.presenter.WeiXinLoginPresenter;
import com.nordelio.zhentian.activity.mine.systemseting.UpdataDialog;
import com.nordelio.zhentian.activity.transparentsales.MoreSystem.SystemChoiceActivity;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its tabs and what it does after login. */
public class MainActivityTest extends AppTest {

    @Before
    public void grant() {
        // Granting these three permissions up front lets the main screen's permission checks pass
        // without starting a request screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static MainActivity openMain() {
        // The "frome" extra marks the main screen as opened from the login screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("frome", "LoginActivity");
        return open(MainActivity.class, intent);
    }

    @Test
    public void fiveTabsSwitchAndTheMallOpensItsPage() {
        loginAs("13800000001");
        MainActivity main = openMain();
        ViewPager pager = main.findViewById(R.id.vPg_main_fr);
        CommonTabLayout tabs = main.findViewById(R.id.common_tab_layout);
        ViewGroup bar = (ViewGroup) tabs.getChildAt(0);
        // The tab layout's first child holds one view per tab, so five children means five tabs.
        assertEquals(5, bar.getChildCount());
        // the pager fills the screen below the tab bar
        assertEquals(((ViewGroup) pager.getParent()).getHeight() - tabs.getHeight(), pager.getHeight());
        // Tab 2 is left out because clicking it opens the mall instead of switching the pager.
        // Each click must move the pager and the tab indicator to the same index.
        for (int tab : new int[]{1, 3, 4, 0}) {
            bar.getChildAt(tab).performClick();
            assertEquals(tab, pager.getCurrentItem());
            assertEquals(tab, tabs.getCurrentTab());
        }

        // 农商城 opens the mall page; its back button returns the pager to 首页
        shadowOf(main).clearNextStartedActivities();
        bar.getChildAt(2).performClick();
        Intent toMall = shadowOf(main).getNextStartedActivity();
        assertEquals(NSCActivity.class.getName(), toMall.getComponent().getClassName());
        NSCActivity mall = open(NSCActivity.class, toMall);
        WebView page = mall.findViewById(R.id.wbv_thml);
        assertEquals("https://shop.example/Mall/Index/index", shadowOf(page).getLastLoadedUrl());
        // The mall page is loaded with the logged-in user's id, "1", as an extra "userId" HTTP
        // header.
        assertEquals("1", shadowOf(page).getLastAdditionalHttpHeaders().get("userId"));
        // A key other than Back, here volume up, must leave the mall open.
        mall.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(mall.isFinishing()); // only Back leaves the mall
        assertNotNull(((ImageView) mall.findViewById(R.id.imv_actionbar_left_back)).getDrawable());
        click(mall, R.id.imv_actionbar_left_back);
        assertTrue(mall.isFinishing());
        // Hands the mall's result back to the main screen as if the mall had closed, which must
        // return the pager to tab 0.
        shadowOf(main).receiveResult(toMall, shadowOf(mall).getResultCode(), null);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void contactsGroupsWindowsAndCustomersLandInTheDatabase() {
        loginAs("13800000001");
        openMain();
        DatabaseManager db = DatabaseManager.getInstance();
        // Waits until every count matches the fixture: one friend, one group with two members, one
        // window with two members, and two customers of organisation 301.
        waitFor(() -> db.getAllUserFriendBeens().size() == 1 && db.getAllGroups().size() == 1
                && db.getGroupMembers("601").size() == 2 && db.getAllFunctionalGroups().size() == 1
                && db.getFunctionalGroupMembers("701").size() == 2 && db.getOrgCustomers("301").size() == 2);
        assertEquals("李老板", db.getAllUserFriendBeens().get(0).getRemark());
        assertEquals("hx_13800000002", db.getAllUserFriendBeens().get(0).getHx_user());
        assertEquals("蔬菜产销交流群", db.getAllGroups().get(0).getGroup_name());
        assertEquals("王农蔬菜销售一部", db.getAllFunctionalGroups().get(0).getGroup_name());

        // a friend added on the server while the chat is down arrives after it reconnects
        JsonObject friend = new JsonObject();
        // Builds a friends row from user 1 to user 12 directly in the server store, so the app
        // only learns of it by fetching contacts again.
        for (String[] field : new String[][]{{"user_id", "1"}, {"friend_id", "12"}, {"remark", "老赵"}, {"is_top", "0"},
                {"is_disturb", "0"}, {"is_delete", "0"}, {"is_circle", "1"}}) {
            friend.addProperty(field[0], field[1]);
        }
        server.store.insert("friends", friend);
        // The chat client is kicked off and logged back in with user 1's chat password from the
        // store. That reconnect must make the app fetch contacts again, bringing friend 12 into
        // the database.
        EMClient.getInstance().loginOnOtherDevice("hx_13800000001");
        EMClient.getInstance().login("hx_13800000001", Store.str(server.store.find("users", "user_id", "1"), "hx_pass"), null);
        waitFor(() -> db.getUserFriendByFriendId("12") != null);
    }

    @Test
    public void aNewerVersionIsOfferedAndItsPackageDownloaded() throws Exception {
        loginAs("13800000001");
        MainActivity main = openMain();
        // The update offer appears as a fragment tagged "UpdataDialog", and the test waits for it
        // before reading the dialog.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("UpdataDialog") != null);
        UpdataDialog offer = (UpdataDialog) main.getSupportFragmentManager().findFragmentByTag("UpdataDialog");
        Dialog dialog = offer.getDialog();
        assertEquals("1. 新增农业新闻分页\n2. 修复群聊设置的显示问题",
                ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());

        // The update button must start DownloadService.
        dialog.findViewById(R.id.tv_update).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // Runs the service's intent handler at once. The file at the launcher's save path must
        // then hold the package bytes the server sent.
        Robolectric.buildIntentService(DownloadService.class, download).handleIntent();
        File saved = new File(DownloadService.launcher.getSavePath());
        assertEquals("app package 1.1", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void switchingTheSystemLoadsTheChosenOrganisation() {
        loginAs("13800000001");
        // Adds a second organisation, 302, for user 1, so the choice list shows two systems.
        JsonObject other = new JsonObject();
        other.addProperty("org_id", "302");
        other.addProperty("org_name", "王农销售点");
        other.addProperty("user_id", "1");
        other.addProperty("type", "2");
        other.addProperty("is_set", "0");
        other.addProperty("begin_time", "1764547200");
        other.addProperty("end_time", "1827619200");
        server.store.insert("orgs", other);
        MainActivity main = openMain();
        TextView systemName = main.findViewById(R.id.tv_system_name_transparent_sale_fragment);
        // Before switching, the screen shows the name of the organisation already chosen.
        waitFor(() -> "王农蔬菜系统".equals(systemName.getText().toString()));

        click(main, R.id.tv_switch_system_fragment);
        // The choice screen is started for a result, so its intent is read from the for-result
        // queue and passed back below.
        Intent toChoice = shadowOf(main).getNextStartedActivityForResult().intent;
        SystemChoiceActivity choice = open(SystemChoiceActivity.class, toChoice);
        ListView list = choice.findViewById(R.id.ltv_systemlist_ystem_choice);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The two organisations may come in either order, so the position of organisation 302 is
        // looked up instead of assumed.
        int position = "302".equals(((com.nordelio.zhentian.activity.transparentsales.MoreSystem.Been.TradeManageMyOrgBeen)
                list.getAdapter().getItem(0)).getOrg_id()) ? 0 : 1;
        shadowOf(list).performItemClick(position);
        // Confirming in the dialog must finish the choice screen with result code 12062.
        inDialog(R.id.tv_right).performClick();
        assertTrue(choice.isFinishing());
        assertEquals(12062, shadowOf(choice).getResultCode());

        // Hands the result intent back to the main screen, which must reload and show the chosen
        // organisation's name. The server must also record 302 as user 1's choice.
        shadowOf(main).receiveResult(toChoice, 12062, shadowOf(choice).getResultIntent());
        waitFor(() -> "王农销售点系统".equals(systemName.getText().toString()));
        assertEquals("302", Store.str(server.store.find("org_choices", "user_id", "1"), "org_id"));
    }

    @Test
    public void anAccountWithoutPhoneBindsOneFromTheDialog() {
        int[] result = new int[1];
        // User 13 logs in through WeChat and has no phone. 10000 is the code the callback receives
        // on success.
        new WeiXinLoginPresenter((code, msg) -> result[0] = code).loginByWeixin("wx-auth-code-13");
        waitFor(() -> result[0] != 0);
        assertEquals(10000, result[0]);
        openMain();
        Dialog dialog = null;
        // Picks the shown dialog that contains the phone field. If several match, the last one
        // wins.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.edt_photo_bangding) != null) {
                dialog = shown;
            }
        }
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edt_photo_bangding)).setText("13900000013");
        dialog.findViewById(R.id.bt_get_var).performClick();
        waitFor(() -> "已发送短信验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppPreferences.getInstance().isPhoneVerified()); // a sent code binds nothing yet
        // Reads the code the server stored for this phone, standing in for the one the user would
        // get by SMS.
        String code = Store.str(server.store.find("sms_codes", "phone", "13900000013"), "code");
        ((EditText) dialog.findViewById(R.id.edt_ver_bangding)).setText(code);
        ((EditText) dialog.findViewById(R.id.edt_password_bangding)).setText("654321");
        dialog.findViewById(R.id.bt_sumbt_phone).performClick();
        Dialog bind = dialog;
        // The bind dialog closing marks the end of the bind, after which the server and
        // preferences are checked.
        waitFor(() -> !bind.isShowing());
        assertEquals("13900000013", Store.str(server.store.find("users", "user_id", "13"), "phone"));
        assertTrue(AppPreferences.getInstance().isPhoneVerified());

        // the bound phone now logs in with the password set in the dialog
        int[] login = new int[1];
        // The phone and password set in the dialog must now work for a phone login, again giving
        // 10000 and user 13.
        new LoginPresenter((c, msg) -> login[0] = c).loginByPhone("13900000013", "654321", "imei", "model");
        waitFor(() -> login[0] != 0);
        assertEquals(10000, login[0]);
        assertEquals("13", AppPreferences.getInstance().getUserId());
    }

    @Test
    public void aStartedPhotoScreenShowsThePhotoAndATapClosesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovePhotoMainActivity.class)
                .putExtra("urls", "https://portal.example/img/news-1.jpg");
        MovePhotoMainActivity photo = open(MovePhotoMainActivity.class, intent);
        photo.findViewById(R.id.ph_view).performClick();
        assertTrue(photo.isFinishing());
    }
}
