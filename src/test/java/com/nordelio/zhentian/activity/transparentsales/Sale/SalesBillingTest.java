/*
 * Drives the sale bill of one window through its sub-screens: the buyer list, the varieties picker
 * and the quantity and price input. Each screen is opened from the intent the previous one started
 * for a result and answered back with giveBack. Pick holds the two intents of one pick, so the
 * results can be passed up innermost first once the input is confirmed. The tests check the bill
 * total as rows are added, edited and removed, what the picker lists, and how the input screen
 * derives weight, fee and total from its dialogs.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale;

import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.presenter.MainPresenter;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.BuyerListActivity;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesBillingProduct;
import com.nordelio.zhentian.database.DatabaseManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import mysql.com.OrgCustomerBeen;

import static com.nordelio.zhentian.activity.transparentsales.Sale.SaleScreens.fromWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sale bill of window 701, picking a variety, entering quantity, weight and price. */
public class SalesBillingTest extends AppTest {

    /** A variety picked from the bill: the screens and requests between the bill and the input screen. */
    static class Pick {
        /**
         * Intents that the bill and the varieties screen started for a result, kept so that
         * confirm can answer each one.
         */
        ShadowActivity.IntentForResult toVarieties;
        ShadowActivity.IntentForResult toInput;
        /**
         * Screens opened from those intents. The caller types into input between construction and
         * confirm.
         */
        SelectedVarietiesActivity varieties;
        InputQuantityAndUnitPriceActivity input;

        /** Opens the varieties screen from the bill and picks product `index` of the first batch. */
        Pick(SalesBillingActivity bill, int index) {
            // Tapping add on the bill records the intent for the varieties screen instead of
            // launching it, so the screen is opened by hand.
            click(bill, R.id.img_add_product_salesbilling);
            toVarieties = shadowOf(bill).getNextStartedActivityForResult();
            varieties = open(SelectedVarietiesActivity.class, toVarieties.intent);
            ListView batches = varieties.findViewById(R.id.ltv_product_selectevarieties);
            // Batches load asynchronously, and the product grid below exists only once the first
            // batch row is there.
            waitFor(() -> batches.getAdapter().getCount() > 0);
            // The row view is built straight from the adapter, since the list is not laid out in
            // the test, and its product grid is clicked through that view.
            AdapterView<?> products = batches.getAdapter().getView(0, null, batches).findViewById(R.id.gv_salected_product);
            // index serves as both position and id; no child view is passed.
            products.performItemClick(null, index, index);
            toInput = shadowOf(varieties).getNextStartedActivityForResult();
            input = open(InputQuantityAndUnitPriceActivity.class, toInput.intent);
        }

        /** Confirms the input screen and passes its row up through the varieties screen to the bill. */
        void confirm(SalesBillingActivity bill) {
            click(input, R.id.bt_sure_inputquantityandunitprice);
            // Results go back innermost first, in reverse of how the screens were stacked: input
            // to varieties, then varieties to the bill.
            giveBack(varieties, toInput, input);
            giveBack(bill, toVarieties, varieties);
        }
    }

    /** Puts 3 pieces of 大白菜 at 45 and one piece of 粉番茄 of the weight, at the price, plus 5 fee on the bill. */
    private static void addCabbageAndTomato(SalesBillingActivity bill, String tomatoWeight, String tomatoPrice) {
        // Index 0 is the cabbage and index 1 the tomato, as the picker and input tests assert.
        Pick cabbage = new Pick(bill, 0);
        // No weight is typed for the cabbage; its weight follows from the pieces at 20 Kg each, so
        // 3 pieces give 60 Kg.
        type(cabbage.input, R.id.ed_numbers_inputquantityandunitprice, "3");
        type(cabbage.input, R.id.ed_unit_numbers_inputquantityandunitprice, "45");
        cabbage.confirm(bill);
        Pick tomato = new Pick(bill, 1);
        type(tomato.input, R.id.ed_numbers_inputquantityandunitprice, "1");
        type(tomato.input, R.id.ed_weightnumbers_inputquantityandunitprice, tomatoWeight);
        type(tomato.input, R.id.ed_unit_numbers_inputquantityandunitprice, tomatoPrice);
        // The fee is typed into the cost field and is added to the row's amount.
        type(tomato.input, R.id.tv_cost_inputquantityandunitprice, "5");
        tomato.confirm(bill);
    }

    private static void loginAndLoadCustomers() {
        loginAs("13800000001");
        // A presenter with no view loads the organisation's customers into the local database. The
        // wait until two are stored shows the load has finished before the buyer list is opened.
        new MainPresenter(null).loadOrgCustomers("301");
        waitFor(() -> DatabaseManager.getInstance().getOrgCustomers("301").size() == 2);
    }

    @Test
    public void billTakesTheBuyerAndRowsKeepsTheTotalAndOpensThePreview() {
        loginAndLoadCustomers();
        SalesBillingActivity bill = open(SalesBillingActivity.class, fromWindow());
        assertEquals("销售", text(bill, R.id.tv_name_title));

        // the buyer comes from the customer list of the organisation
        click(bill, R.id.tv_buyer_add_salesbilling);
        ShadowActivity.IntentForResult pick = shadowOf(bill).getNextStartedActivityForResult();
        BuyerListActivity buyers = open(BuyerListActivity.class, pick.intent);
        ListView list = buyers.findViewById(R.id.lv_buyer_buyers);
        // Runs pending main-thread work so the buyer list is filled before its items are read.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The row is found by name, not by position, so the order the customers load in does
            // not matter.
            if ("张记菜行".equals(((OrgCustomerBeen) list.getAdapter().getItem(i)).getCustomer_name())) {
                list.performItemClick(null, i, i);
            }
        }
        giveBack(bill, pick, buyers);
        assertEquals("张记菜行", text(bill, R.id.tv_buyer_add_salesbilling));

        // two rows: 3 pieces of 大白菜 at 45 and 10 Kg of 粉番茄 at 6.5 plus 5 fee
        addCabbageAndTomato(bill, "10", "6.5");
        // 3 × 45 = 135 for the cabbage and 10 × 6.5 + 5 = 70 for the tomato, giving 205.00.
        assertEquals("205.00", text(bill, R.id.tv_money_total));
        ListView rows = bill.findViewById(R.id.ltv_product_list_salesbilling);
        assertEquals(2, rows.getAdapter().getCount());
        // Flushes pending main-thread work before the long press below.
        ShadowLooper.idleMainLooper();

        // long press and confirm removes a row and its amount
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure_quit_group).performClick();
        assertEquals(1, rows.getAdapter().getCount());
        // Only the cabbage's 135 is left. After a removal the total is compared as 135.0, with any
        // currency sign removed.
        assertEquals("135.0", text(bill, R.id.tv_money_total).replace("￥", ""));

        click(bill, R.id.bt_sales_salesbilling);
        // The sale button starts the preview directly, not for a result.
        Intent preview = shadowOf(bill).getNextStartedActivity();
        assertEquals(SalesPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("901", preview.getStringExtra("customer_user_id"));
        // With the tomato gone, the extras carry only the cabbage's 3 pieces and 60 Kg.
        assertEquals("3.0", preview.getStringExtra("numbers"));
        assertEquals("60.0", preview.getStringExtra("weights"));
        // data holds the rows as JSON text, and the cabbage's product id is 90001.
        assertTrue(preview.getStringExtra("data").contains("\"con_product_id\":\"90001\""));
    }

    @Test
    public void editedRowsKeepTheirFractionWeightPerPieceAndFeeAndAnEmptyBillFreesTheBatch() {
        loginAs("13800000001");
        SalesBillingActivity bill = open(SalesBillingActivity.class, fromWindow());
        // 3 pieces of 大白菜 (20 Kg each) at 45, and 41.5 Kg of 粉番茄 at 6 plus 5 fee
        addCabbageAndTomato(bill, "41.5", "6");
        // 135 for the cabbage, plus 41.5 × 6 = 249 and the 5 fee for the tomato, gives 389.00.
        assertEquals("389.00", text(bill, R.id.tv_money_total));
        ListView rows = bill.findViewById(R.id.ltv_product_list_salesbilling);

        // the 粉番茄 row shows its 41.5 Kg, and a new quantity alone keeps its fee
        tapItem(rows, 1);
        ShadowActivity.IntentForResult toEdit = shadowOf(bill).getNextStartedActivityForResult();
        InputQuantityAndUnitPriceActivity edit = open(InputQuantityAndUnitPriceActivity.class, toEdit.intent);
        assertEquals("41.5", text(edit, R.id.ed_weightnumbers_inputquantityandunitprice));
        type(edit, R.id.ed_numbers_inputquantityandunitprice, "2");
        click(edit, R.id.bt_sure_inputquantityandunitprice);
        giveBack(bill, toEdit, edit);
        // The edited tomato row still shows its 5 fee. The total holds at 389 because with the
        // weight unchanged, 2 pieces cost the same as 1.
        assertEquals("￥5", rowText(rows.getAdapter().getView(1, null, rows), R.id.tv_product_cost_sales_detail));
        assertEquals("389.00", text(bill, R.id.tv_money_total));

        // 4 pieces of 大白菜 weigh 4 × 20 Kg
        tapItem(rows, 0);
        toEdit = shadowOf(bill).getNextStartedActivityForResult();
        edit = open(InputQuantityAndUnitPriceActivity.class, toEdit.intent);
        type(edit, R.id.ed_numbers_inputquantityandunitprice, "4");
        // The weight is recalculated as the pieces are typed: 4 × 20 = 80.
        assertEquals("80", text(edit, R.id.ed_weightnumbers_inputquantityandunitprice));
        click(edit, R.id.bt_sure_inputquantityandunitprice);
        giveBack(bill, toEdit, edit);
        // 4 × 45 = 180, plus the tomato's 254, gives 434.00.
        assertEquals("434.00", text(bill, R.id.tv_money_total));

        // with both rows deleted the picker is tied to no batch
        for (int i = 0; i < 2; i++) {
            // Position 0 each time, since the remaining row moves up after a deletion.
            rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
            inDialog(R.id.bt_sure_quit_group).performClick();
        }
        click(bill, R.id.img_add_product_salesbilling);
        // With no rows left, the picker's intent carries an empty order_sn instead of the batch
        // the rows came from.
        assertEquals("", shadowOf(bill).getNextStartedActivityForResult().intent.getStringExtra("order_sn"));
    }

    @Test
    public void varietiesListTheStockOfTheWindowsBatchesInSale() {
        loginAs("13800000001");
        SalesBillingActivity bill = open(SalesBillingActivity.class, fromWindow());
        click(bill, R.id.img_add_product_salesbilling);
        SelectedVarietiesActivity varieties = open(SelectedVarietiesActivity.class,
                shadowOf(bill).getNextStartedActivityForResult().intent);
        ListView batches = varieties.findViewById(R.id.ltv_product_selectevarieties);
        // The batches load asynchronously, so the wait comes before any row is read.
        waitFor(() -> batches.getAdapter().getCount() > 0);
        assertEquals("寿光蔬菜基地来货信息", text(varieties, R.id.tv_base_name));
        // the batch still waiting for receipt is not offered
        assertEquals(1, batches.getAdapter().getCount());
        View row = batches.getAdapter().getView(0, null, batches);
        assertEquals("202612100730001", rowText(row, R.id.tv_product_sales_sn));
        AdapterView<?> products = row.findViewById(R.id.gv_salected_product);
        View cabbage = products.getAdapter().getView(0, null, products);
        // 38 pieces at 20 Kg each leaves 760 Kg.
        assertEquals("余38件 760Kg", rowText(cabbage, R.id.tv_product_number));

        // Picks product 1 of the batch. Its intent carries the product id, a type and the
        // remaining weight.
        products.performItemClick(null, 1, 1);
        Intent input = shadowOf(varieties).getNextStartedActivityForResult().intent;
        assertEquals("90002", input.getStringExtra("con_product_id"));
        assertEquals("2", input.getStringExtra("type"));
        assertEquals("340", input.getStringExtra("remain_weight"));
    }

    @Test
    public void inputRefusesAnEmptyPriceAndTakesWeightAndFeeFromTheDialogs() {
        loginAs("13800000001");
        SalesBillingActivity bill = open(SalesBillingActivity.class, fromWindow());
        // Picks the tomato, product 1, and stops at the input screen without confirming.
        InputQuantityAndUnitPriceActivity input = new Pick(bill, 1).input;
        assertEquals("粉番茄[Kg] [A]", text(input, R.id.tv_product_name));

        click(input, R.id.bt_sure_inputquantityandunitprice);
        assertEquals("价格不能为0,请输入价格", ShadowToast.getTextOfLatestToast());
        // No result intent is set, so nothing would go back to the bill.
        assertNull(shadowOf(input).getResultIntent());

        // the weight dialog: gross 65 less 5 boxes of 1 Kg gives 60 Kg net
        type(input, R.id.ed_numbers_inputquantityandunitprice, "5");
        // The weight dialog nets out the tare: gross less pieces × weight per box.
        click(input, R.id.tv_weight_unit);
        Dialog weight = ShadowDialog.getLatestDialog();
        ((EditText) weight.findViewById(R.id.edit_total_weight)).setText("65");
        ((EditText) weight.findViewById(R.id.edit_single_weight)).setText("1");
        weight.findViewById(R.id.tv_sure).performClick();
        // 65 − 5 × 1 = 60.
        assertEquals("60.0", text(input, R.id.ed_weightnumbers_inputquantityandunitprice));
        // The dialog's values are kept in the local database under the product id, so a reopened
        // dialog can restore them.
        SalesBillingProduct kept = DatabaseManager.getInstance().getSalesBillingProduct("90002");
        assertEquals("60.0", kept.getNetWeight());
        // reopened, the restored gross and tare still count: less 2 Kg car weight gives 58
        click(input, R.id.tv_weight_unit);
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.edit_car_weight)).setText("2");
        again.findViewById(R.id.tv_sure).performClick();
        // 65 − 5 × 1 − 2 = 58; the gross and box weight were not typed again.
        assertEquals("58.0", text(input, R.id.ed_weightnumbers_inputquantityandunitprice));

        // the money dialog: 5 boxes at 2 gives a fee of 10
        click(input, R.id.tv_money_dialog);
        Dialog money = ShadowDialog.getLatestDialog();
        ((EditText) money.findViewById(R.id.edit_total_weight)).setText("2");
        money.findViewById(R.id.tv_sure).performClick();
        // 5 boxes × 2 = 10.00.
        assertEquals("10.00", text(input, R.id.tv_cost_inputquantityandunitprice));
        // The fee is kept under the product id with money appended, apart from the weight entry.
        assertEquals("10.0", DatabaseManager.getInstance().getSalesBillingProduct("90002money").getOtherFee());
        // reopened, the restored price per box still counts: plus 2 car fee gives 12
        click(input, R.id.tv_money_dialog);
        Dialog moneyAgain = ShadowDialog.getLatestDialog();
        ((EditText) moneyAgain.findViewById(R.id.edit_car_weight)).setText("2");
        moneyAgain.findViewById(R.id.tv_sure).performClick();
        // 5 × 2 + 2 = 12.00.
        assertEquals("12.00", text(input, R.id.tv_cost_inputquantityandunitprice));

        // a price that is no number is refused like an empty one
        type(input, R.id.ed_unit_numbers_inputquantityandunitprice, ".");
        click(input, R.id.bt_sure_inputquantityandunitprice);
        assertEquals("价格不能为0,请输入价格", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(input).getResultIntent());

        type(input, R.id.ed_unit_numbers_inputquantityandunitprice, "6.5");
        // 58 × 6.5 = 377, plus the 12 fee, gives 389.00.
        assertEquals("￥389.00", text(input, R.id.tv_total_amount_inputquantityandunitprice));
        // a cleared fee leaves the total: 58 Kg at 6.5
        type(input, R.id.tv_cost_inputquantityandunitprice, "");
        // An empty fee counts as zero.
        assertEquals("￥377.00", text(input, R.id.tv_total_amount_inputquantityandunitprice));
        type(input, R.id.tv_cost_inputquantityandunitprice, "12.00");
        click(input, R.id.bt_sure_inputquantityandunitprice);
        // Confirming finishes with this result code, and the result intent carries the row's total
        // and fee.
        assertEquals(16031, shadowOf(input).getResultCode());
        assertEquals("389.0", shadowOf(input).getResultIntent().getStringExtra("money_total"));
        assertEquals("12.00", shadowOf(input).getResultIntent().getStringExtra("fee"));
    }
}
