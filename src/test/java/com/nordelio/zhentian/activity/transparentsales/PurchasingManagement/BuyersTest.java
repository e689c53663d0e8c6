/*
 * Exercises the buyer screens of system 301 against the stub server and the local customer
 * database. Setup logs in and copies the org's two customers into the local database, which the
 * list and its search read. Each test then opens a screen with the extras its caller would pass,
 * acts on it, and checks toasts, started intents, the server store and the local rows. The
 * trade-paging test wraps the stub's trade-list handler to record the start offset of every
 * request, and reads private pull-list flags by reflection, since the view exposes no getters for
 * them.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.valdelio.commlibrary.utils.EventBusUtil;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.presenter.MainPresenter;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mysql.com.OrgCustomerBeen;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buyers of system 301 — list and search, add, information and trades, edit, repayments. */
public class BuyersTest extends AppTest {

    @Before
    public void loginAndSyncCustomers() {
        // The buyer list tests expect exactly two buyers, so the login must come before the sync,
        // which needs a session.
        loginAs("13800000001");
        // Called with a null view; only its loading of org 301's customers is used here.
        new MainPresenter(null).loadOrgCustomers("301");
        // Waits for both rows so no test opens the list while the local table is still empty or
        // half filled.
        waitFor(() -> DatabaseManager.getInstance().getOrgCustomers("301").size() == 2);
    }

    /** The intent the 透明销售 settings item 采购商列表 starts the list with. */
    private static BuyerListActivity openList() {
        // The user id and token come from the session set up by loginAs, so openList only works
        // after the Before method has run; "frome" is the extra key as it stands.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyerListActivity.class)
                .putExtra("user_id", UserSession.getInstance().getUserId())
                .putExtra("login_code", UserSession.getInstance().getToken())
                .putExtra("frome", "SystemBackgroundActivity")
                .putExtra("org_id", "301");
        return open(BuyerListActivity.class, intent);
    }

    @Test
    public void buyersAreListedSearchedByNameOrPhoneAndOpened() {
        BuyerListActivity list = openList();
        ListView buyers = list.findViewById(R.id.lv_buyer_buyers);
        // Runs the work posted to the main looper so the adapter has been filled before its count
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, buyers.getAdapter().getCount());

        // "王" is in neither buyer's name nor phone, so the list empties.
        type(list, R.id.ed_query_buyername_buyer, "王");
        ShadowLooper.idleMainLooper();
        assertEquals(0, buyers.getAdapter().getCount());
        // "0032" matches only the phone 13900000032, which shows the search also looks at phone
        // numbers.
        type(list, R.id.ed_query_buyername_buyer, "0032");
        ShadowLooper.idleMainLooper();
        assertEquals(1, buyers.getAdapter().getCount());
        assertEquals("刘大姐", ((OrgCustomerBeen) buyers.getAdapter().getItem(0)).getCustomer_name());

        // A null view is enough to fire the item listener; the intent then carries buyer 902's
        // user id and phone.
        buyers.performItemClick(null, 0, 0);
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(BuyerInformationsMainActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("902", info.getStringExtra("customer_user_id"));
        assertEquals("13900000032", info.getStringExtra("mobile_phone"));
    }

    @Test
    public void anAddedBuyerNeedsANameAndThenShowsInTheList() {
        BuyerListActivity list = openList();
        click(list, R.id.bt_addbuyer_buyer);
        ShadowActivity.IntentForResult toAdd = shadowOf(list).getNextStartedActivityForResult();
        AddingBuyersActivity add = open(AddingBuyersActivity.class, toAdd.intent);
        ((Spinner) add.findViewById(R.id.spacer_transaction_type_edit_data_buyer)).setSelection(2); // 配送商
        ShadowLooper.idleMainLooper();
        type(add, R.id.ed_phone_edit_data_buyer, "13900000033");
        // Confirming with no name must stop on the toast before any request, which is why no
        // customer row with this phone exists yet.
        click(add, R.id.bt_sure_addingbuyers);
        assertEquals("请添加采购商名称", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.find("customers", "mobile_phone", "13900000033"));

        type(add, R.id.ed_name_edit_data_buyer, "陈氏配送");
        type(add, R.id.ed_companyname_edit_data_buyer, "陈氏配送有限公司");
        type(add, R.id.ed_detailed_address_edit_data_buyer, "北京市大兴区西红门路2号");
        click(add, R.id.bt_sure_addingbuyers);
        // The screen finishes after the add succeeds, so the store is read only once the new
        // customer is there.
        waitFor(add::isFinishing);
        JsonObject added = server.store.find("customers", "mobile_phone", "13900000033");
        assertEquals("陈氏配送", Store.str(added, "customer_name"));
        assertEquals("1", Store.str(added, "class_id"));
        assertEquals("北京市大兴区西红门路2号", Store.str(added, "company_address"));

        // Hands the add screen's result code back to the list as onActivityResult would; the list
        // then shows 3 rows, the two synced buyers plus the new one.
        shadowOf(list).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), null);
        assertEquals(3, ((ListView) list.findViewById(R.id.lv_buyer_buyers)).getAdapter().getCount());
    }

    @Test
    public void informationShowsTheTradesAndSumsAndOpensEditAndRepayments() {
        BuyerListActivity list = openList();
        ListView buyers = list.findViewById(R.id.lv_buyer_buyers);
        // Finds 张记菜行 by name because its row position is not fixed; there is no break, so a
        // duplicate name would start a second screen, and only the first intent is used.
        for (int i = 0; i < buyers.getAdapter().getCount(); i++) {
            if ("张记菜行".equals(((OrgCustomerBeen) buyers.getAdapter().getItem(i)).getCustomer_name())) {
                buyers.performItemClick(null, i, i);
            }
        }
        BuyerInformationsMainActivity info = open(BuyerInformationsMainActivity.class,
                shadowOf(list).getNextStartedActivity());
        // The sums load after the screen opens, so the total is waited for before the other sums
        // are read.
        waitFor(() -> "850.00".equals(text(info, R.id.tv_total_transaaction_money)));
        // one credit sale of 850.00, 500.00 paid at once and 150.00 repaid later
        assertEquals("200.00", text(info, R.id.tv_amount_in_arrears_money));
        assertEquals("1", text(info, R.id.tv_transaction_amountbuyer_information));
        // The trades sit in the RecyclerView inside this pull-to-refresh view, which rows pulls
        // out.
        MyRecyclerViews pull = info.findViewById(R.id.recyclerview_buyer_informations);
        waitFor(() -> rows(pull).getChildCount() == 1); // the trades may come after the sums
        RecyclerView trades = rows(pull);
        assertEquals(1, trades.getAdapter().getItemCount());
        assertEquals("202612110915001", rowText(trades.getChildAt(0), R.id.tv_transaction_numbere_buyer_information));

        click(info, R.id.tv_payment_history_buyer_information);
        Intent history = shadowOf(info).getNextStartedActivity();
        BuyerPaymentHistoryActivity payments = open(BuyerPaymentHistoryActivity.class, history);
        RecyclerView[] repays = new RecyclerView[1];
        // A lambda cannot assign a local variable, so the one-element array carries the list it
        // finds out of the wait.
        waitFor(() -> (repays[0] = rows(payments.findViewById(R.id.my_recycler_view_payment_history)))
                .getAdapter().getItemCount() == 1);
        View row = repays[0].getChildAt(0);
        assertEquals("150.00", rowText(row, R.id.tv_payment_amount_list_payment_history));
        // The residual debt after the 150.00 repayment equals the arrears shown on the information
        // screen.
        assertEquals("200.00", rowText(row, R.id.tv_residual_debt_list_payment_history));
        assertEquals("还款", rowText(row, R.id.tv_status_debt_list_payment_history));

        click(info, R.id.tv_edit_data_buyer_information);
        Intent edit = shadowOf(info).getNextStartedActivity();
        assertEquals(EditDataBuyerActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries customer_id "901", while the information screen itself was
        // opened with customer_user_id.
        assertEquals("901", edit.getStringExtra("customer_id"));

        // 21 trades: one shown, then 20 more on load-more
        List<String> starts = new ArrayList<>();
        // The wrapper logs each request's start value and then delegates, so responses still come
        // from the stub while starts records the paging offsets.
        StubServer.Handler tradeList = server.handler("Api/TradeManage/customerTradeList");
        server.register("Api/TradeManage/customerTradeList", r -> {
            starts.add(r.get("start"));
            return tradeList.handle(r);
        });
        // Twenty copies of the one trade with new sale numbers make 21 trades in all; have_pay is
        // set to "0" on each copy.
        for (int i = 10; i < 30; i++) {
            JsonObject sale = server.store.find("sales", "sale_sn", "202612110915001").deepCopy();
            sale.addProperty("sale_sn", "2026121009000" + i);
            sale.addProperty("have_pay", "0");
            server.store.insert("sales", sale);
        }
        // The listener is private with no getter, so it is read by reflection and its callbacks
        // are called as a pull gesture would.
        MyRecyclerViews.PullRefreshListener puller = (MyRecyclerViews.PullRefreshListener) pullField(pull, "pullRefreshListener");
        // Load-more after the one shown trade asks from start 1 and adds the other 20, giving 21.
        pullTrades(puller::onLoadMore, starts);
        waitFor(() -> trades.getAdapter().getItemCount() == 21);
        // pull-to-refresh asks from the first trade again
        pullTrades(puller::onRefresh, starts);
        // Refresh asks from start 0 and gets one page of 20, replacing the 21 shown.
        waitFor(() -> trades.getAdapter().getItemCount() == 20);
        pullTrades(puller::onLoadMore, starts);
        waitFor(() -> trades.getAdapter().getItemCount() == 21);
        pullTrades(puller::onLoadMore, starts); // an empty page, which stops only load-more
        // The page from start 21 is empty, which turns off load-more while refresh stays on.
        waitFor(() -> !(Boolean) pullField(pull, "pullLoadMoreEnable"));
        assertTrue((Boolean) pullField(pull, "pullRefreshEnable"));

        // a repayment made elsewhere reloads the arrears, and the trades from the first
        JsonObject repay = new JsonObject();
        repay.addProperty("customer_id", "901");
        repay.addProperty("group_id", "701");
        repay.addProperty("money", "50.00");
        // The repayment is written straight into the store; only the posted event tells the screen
        // to reload.
        server.store.insert("repays", repay);
        EventBusUtil.post(new Event.EventRepayRefreshBean());
        // Gives the screen two seconds of looper time for any delayed reload to run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Arrears drop from 200.00 to 150.00 after the 50.00 repayment, and the trades return to a
        // first page of 20.
        waitFor(() -> "150.00".equals(text(info, R.id.tv_amount_in_arrears_money))
                && trades.getAdapter().getItemCount() == 20);
        // Start offsets in order: load-more from 1, refresh from 0, load-more from 20, load-more
        // from 21 (empty), reload from 0 after the event.
        assertEquals("[1, 0, 20, 21, 0]", starts.toString());
    }

    /** Pulls the trade list (to refresh, or up at its end for more) and waits until the page is asked for. */
    private static void pullTrades(Runnable pull, List<String> starts) {
        // The count is taken before the pull so the wait needs a new request, not one logged
        // earlier.
        int asked = starts.size();
        pull.run();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> starts.size() > asked);
    }

    /** A field of the pull-to-refresh list, which has no getters. */
    private static Object pullField(MyRecyclerViews view, String name) {
        try {
            // getDeclaredField finds only fields declared on MyRecyclerViews itself, not those of
            // its superclasses.
            java.lang.reflect.Field field = MyRecyclerViews.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(view);
        } catch (ReflectiveOperationException e) {
            // A missing or hidden field fails the test with the reflection error as its cause.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void anEditedBuyerIsSavedOnTheServerAndInTheLocalList() {
        // a company buyer opens with its company address, which it cannot be saved without
        EditDataBuyerActivity company = open(EditDataBuyerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditDataBuyerActivity.class).putExtra("customer_id", "901"));
        waitFor(() -> "张记菜行".equals(text(company, R.id.ed_name_edit_data_buyer)));
        assertEquals("北京市丰台区新发地蔬菜二区18号", text(company, R.id.ed_detailed_address_edit_data_buyer));
        // Clearing the address must block the save with a toast for this company buyer.
        type(company, R.id.ed_detailed_address_edit_data_buyer, "");
        click(company, R.id.bt_preservation_edit_data_buyer);
        assertEquals("请添加采购商地址", ShadowToast.getTextOfLatestToast());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDataBuyerActivity.class)
                .putExtra("customer_id", "902");
        // Buyer 902 has an address in the address field and saves with the new one.
        EditDataBuyerActivity edit = open(EditDataBuyerActivity.class, intent);
        EditText name = edit.findViewById(R.id.ed_name_edit_data_buyer);
        waitFor(() -> "刘大姐".equals(name.getText().toString()));
        assertEquals("北京市丰台区花乡社区", text(edit, R.id.ed_detailed_address_edit_data_buyer));

        name.setText("刘大姐菜店");
        type(edit, R.id.ed_detailed_address_edit_data_buyer, "北京市丰台区花乡路6号");
        click(edit, R.id.bt_preservation_edit_data_buyer);
        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = server.store.find("customers", "customer_id", "902");
        assertEquals("刘大姐菜店", Store.str(saved, "customer_name"));
        // This edit is saved under "address", while an added buyer's address was saved under
        // "company_address".
        assertEquals("北京市丰台区花乡路6号", Store.str(saved, "address"));
        // The new name must also reach the local table, so a search for "菜店" finds the renamed
        // buyer.
        waitFor(() -> DatabaseManager.getInstance().searchOrgCustomers("301", "菜店").size() == 1);
    }

    @Test
    public void theUnroutedSalesRecordScreenOpensByIntentAndCloses() {
        // Opened with no extras at all; the screen shows its title and nothing else is checked.
        SalesRecordActivity record = open(SalesRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SalesRecordActivity.class));
        assertEquals("销售记录", text(record, R.id.tv_name_title));
        // The left back button finishes the screen.
        click(record, R.id.imv_actionbar_left_back);
        assertTrue(record.isFinishing());
    }
}
