/*
 * Drives the report-center screens of the transparent-sales module under Robolectric against the
 * stub server's seeded sales of system 301. Each test is signed in by signIn, opens a report with
 * the intent fromCenter builds, and answers the date or base pickers. It then waits for the loaded
 * figures before asserting, because they are filled in only after the server replies. Sales added
 * with post, sell or server.store in a test change what that test's later queries return. Most
 * tests end by making one report endpoint fail and checking that picking another period clears the
 * earlier figures instead of keeping them.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonObject;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.main.presenter.MainPresenter;
import com.nordelio.zhentian.activity.transparentsales.Base.BaseAdministrationActivity;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.BuyerListActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesListReport.BaseSalesListActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesSummary.BaseSalesSummaryActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.BuyerSSalesDetailActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Adapter.PurchaseCollectAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.PurchaseCollectActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.ListOfProductSalesActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.SelectedVarietiesActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesReport.ProductSalesReportActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.RealTimeDynamicSalesTableActivity;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.UserSession;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import static com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReportScreens.failing;
import static com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReportScreens.fromCenter;
import static com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReportScreens.openForResult;
import static com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReportScreens.pickDate;
import static com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReportScreens.post;
import static com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReportScreens.sell;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The real-time table, the product, customer and base sales reports, on the
 * seeded sales of system 301 (11 Dec 2026: 张记菜行 850.00 on credit; 12 Dec: 刘大姐 92.00 cash).
 */
public class SalesReportsTest extends AppTest {

    /**
     * Runs before every test: it signs in as the seeded user and sets the static sale type. A
     * static field outlives one test, so setting it here gives each test the same value rather
     * than whatever an earlier test left.
     */
    @Before
    public void signIn() {
        loginAs("13800000001");
        TransparentSalesFragment.saleType = "1"; // what the tab holds once system 301 (a shipping point) is loaded
    }

    @Test
    public void realTimeTableShowsStockAndTodaysSalesAndOpensOne() throws Exception {
        // Records a cash sale of 3 pieces through the app's own API, so the table has one sale to
        // list. The reply's data field is the sale number, kept so the intent opened from that row
        // can be checked.
        String reply = post(server.baseUrl(), "Api/Trade/saleAdd", "user_id", UserSession.getInstance().getUserId(),
                "login_code", UserSession.getInstance().getToken(), "type", "1", "customer_id", "902",
                "customer_name", "刘大姐", "info", "{\"order_sn\":\"202612100730001\",\"products\":[{\"con_product_id\":"
                        + "\"90001\",\"number\":\"3\",\"weight\":\"60\",\"price\":\"45\",\"fee\":\"0\"}]}");
        String saleSn = new JSONObject(reply).getString("data");

        // The intent from fromCenter carries org_id; the window-menu test removes it to reach the
        // window-only variant.
        RealTimeDynamicSalesTableActivity table = open(RealTimeDynamicSalesTableActivity.class,
                fromCenter(RealTimeDynamicSalesTableActivity.class));
        // Waits until the sold figure is filled in. The next test shows 17 pieces sold for window
        // 701, and the 3 just posted raise that to 20.
        waitFor(() -> !text(table, R.id.tv_sold_number_realtimedynamicsalestable).isEmpty());
        assertEquals("20", text(table, R.id.tv_sold_number_realtimedynamicsalestable));
        assertEquals("70", text(table, R.id.tv_stock_number_realtimedynamicsalestable));
        assertEquals(2, ((ListView) table.findViewById(R.id.ltv_inventory_list_realtimedynamicsalestable)).getAdapter().getCount());
        // The sales list holds only the sale just posted; its row shows the customer name 刘大姐 in
        // the amount field's view.
        ListView sales = table.findViewById(R.id.ltv_sales_dynamics_realtimedynamicsalestable);
        assertEquals(1, sales.getAdapter().getCount());
        assertEquals("刘大姐", rowText(sales.getAdapter().getView(0, null, sales), R.id.tv_payment_amount_list_real_time));

        // Tapping the row starts the sale detail for result. Its sale_sn extra must equal the
        // number the server returned when the sale was posted.
        tapItem(sales, 0);
        Intent detail = shadowOf(table).getNextStartedActivityForResult().intent;
        assertEquals(saleSn, detail.getStringExtra("sale_sn"));

        // 更换基地 to a second window of the organisation, which has sold nothing: the table shows that window
        JsonObject window = server.store.insert("sale_groups", server.store.find("sale_groups", "group_id", "701").deepCopy());
        window.addProperty("group_id", "702");
        window.addProperty("group_name", "王农蔬菜销售二部");
        JsonObject base = server.store.insert("bases", server.store.find("bases", "group_id", "701").deepCopy());
        base.addProperty("group_id", "702");
        // The picker must now list 2 windows, and position 1 is 702. A sold count of 0 shows the
        // table reloaded its figures, not just its title.
        pickBase(table, R.id.tv_change_base_realtimedynamicsalestable, 2, 1);
        waitFor(() -> "王农蔬菜销售二部".equals(text(table, R.id.tv_market_name_realtimedynamicsalestable)));
        assertEquals("0", text(table, R.id.tv_sold_number_realtimedynamicsalestable));

        // A fresh table opened from the center also shows 702, so the chosen window outlives the
        // activity that chose it.
        RealTimeDynamicSalesTableActivity again = open(RealTimeDynamicSalesTableActivity.class,
                fromCenter(RealTimeDynamicSalesTableActivity.class));
        waitFor(() -> "王农蔬菜销售二部".equals(text(again, R.id.tv_market_name_realtimedynamicsalestable)));
    }

    @Test
    public void realTimeTableFromTheWindowMenuShowsThatWindow() {
        // the window chat's menu 实时动销 passes the window, not the organisation
        Intent fromWindow = fromCenter(RealTimeDynamicSalesTableActivity.class).putExtra("group_id", "701");
        // With only group_id left, the table loads window 701 directly: 17 sold and 1100 in stock
        // weight. The base button is INVISIBLE, which keeps its layout space but leaves it hidden.
        fromWindow.removeExtra("org_id");
        RealTimeDynamicSalesTableActivity table = open(RealTimeDynamicSalesTableActivity.class,
                fromWindow);
        waitFor(() -> "17".equals(text(table, R.id.tv_sold_number_realtimedynamicsalestable)));
        assertEquals("1100", text(table, R.id.tv_stock_weight_realtimedynamicsalestable));
        assertEquals(View.INVISIBLE, table.findViewById(R.id.tv_change_base_realtimedynamicsalestable).getVisibility());
    }

    @Test
    public void productSummaryOfAChosenDay() {
        ProductSalesReportActivity report = open(ProductSalesReportActivity.class,
                fromCenter(ProductSalesReportActivity.class));
        // The date prompt opens a picker, and pickDate answers it with 11 Dec 2026, the day of the
        // 850.00 credit sale. That day shows 2 varieties and two product rows.
        click(report, R.id.tv_choose_data_productsaleseverday);
        pickDate(2026, 12, 11);
        waitFor(() -> "￥850.00元".equals(text(report, R.id.tv_total_amount_productsaleseverday)));
        assertEquals("2个", text(report, R.id.tv_variety_quantity_productsaleseverday));
        assertEquals("73件", text(report, R.id.tv_stock_number_productsaleseverday));
        assertEquals(2, ((ListView) report.findViewById(R.id.ltv_product_statistics_productsaleseverday)).getAdapter().getCount());

        for (int i = 1; i <= 4; i++) { // six products: 其他 is the sixth
            // Each call adds a 100.00 sale of a new product on that same day. The 1250.00 total
            // below is 850 + 4 × 100, and the day now has six products.
            sell(server.store, "202612110915001", "901", "菜" + i, "100.00");
        }
        // The same day is picked again so that the report queries the server once more and sees
        // the added sales.
        click(report, R.id.tv_choose_data_productsaleseverday);
        pickDate(2026, 12, 11);
        waitFor(() -> "￥1250.00元".equals(text(report, R.id.tv_total_amount_productsaleseverday)));
        // With six products, the pie names five slices and puts the sixth into 其他, here the 100.00
        // of one added product.
        assertOther(report.findViewById(R.id.pcv_statistical_chart_productsaleseverday), 100f);

        // a failed query for another day leaves none of that day's figures
        failing(server, "Api/TradeReport/saleSum");
        click(report, R.id.tv_choose_data_productsaleseverday);
        pickDate(2025, 1, 1);
        // The cleared total keeps the loaded format ￥…元, so the wait must match the exact string
        // ￥0元.
        waitFor(() -> "￥0元".equals(text(report, R.id.tv_total_amount_productsaleseverday)));
        assertEquals(0, ((ListView) report.findViewById(R.id.ltv_product_statistics_productsaleseverday)).getAdapter().getCount());
    }

    /** The sixth slice of the pie is 其他 with the given value. */
    private static void assertOther(PieChart pie, float value) {
        // Waits until the chart has data with exactly six entries, because it fills after the
        // figures do. Index 5 is the sixth slice, and the value check allows 0.001 for float
        // rounding.
        waitFor(() -> pie.getData() != null && pie.getData().getDataSet().getEntryCount() == 6);
        PieEntry other = pie.getData().getDataSet().getEntryForIndex(5);
        assertEquals("其他", other.getLabel());
        assertEquals(value, other.getValue(), 0.001f);
    }

    @Test
    public void productDetailOfAChosenProductAndMonth() {
        ListOfProductSalesActivity report = open(ListOfProductSalesActivity.class,
                fromCenter(ListOfProductSalesActivity.class));
        // The product picker lists products from the local database, so the test waits until org
        // 301's report products are stored there.
        waitFor(() -> !DatabaseManager.getInstance().getReportProductsByOrg("301").isEmpty());

        // Selects the year tab first. The check after the pick then shows that choosing a product
        // moves the screen to the month tab.
        click(report, R.id.tv_year_listofproductsales);
        click(report, R.id.tv_change_product_productsalesdetail);
        // openForResult builds the picker from the intent that the report started for result.
        SelectedVarietiesActivity varieties = openForResult(report, SelectedVarietiesActivity.class);
        ListView types = varieties.findViewById(R.id.lst_product_type_addproduct2);
        // The picker lists only the product kinds the system received, plus the all-kinds entry.
        assertEquals(3, types.getAdapter().getCount()); // 全部类, 叶菜类, 茄果类: the kinds the system received
        ListView categories = varieties.findViewById(R.id.ltv_product_category_addproduct2);
        // Types and categories are picked by position: type 2 then category 1 picks 辣椒. The tapped
        // row must then show the asserted background colour.
        tapItem(types, 2);
        tapItem(categories, 1); // 辣椒 of 茄果类 (番茄, 辣椒)
        assertEquals(0xFFF5F5F5, ((ColorDrawable) categories.getAdapter().getView(1, null, categories).getBackground()).getColor());
        // Going back to type 1 and taking its first category and first grid item picks [大]大白菜, the
        // product whose month is checked below.
        tapItem(types, 1);
        tapItem(categories, 0);
        tapItem((android.widget.GridView) varieties.findViewById(R.id.gv_product_name_addproduct2), 0);
        // giveBack hands the picker's result to the report, as onActivityResult would.
        giveBack(report, shadowOf(report).getNextStartedActivityForResult(), varieties);
        // a new product shows this month on the 月 tab
        assertEquals(0xFF2E9E4F, ((TextView) report.findViewById(R.id.tv_monthly_listofproductsales)).getCurrentTextColor());
        assertEquals("选择月份", text(report, R.id.tv_choose_data_productsalesdetail));

        click(report, R.id.tv_choose_data_productsalesdetail);
        // pickDate with only a year and month answers the month picker. December 2026 gives 542.00
        // and 12 pieces for this product, over two list rows.
        pickDate(2026, 12);
        waitFor(() -> "542.00元".equals(text(report, R.id.tv_sales_amount_productsalesdetail)));
        assertEquals("[大]大白菜", text(report, R.id.product_name_productsalesdetail));
        assertEquals("12件", text(report, R.id.tv_slase_volumes_productsalesdetail));
        assertEquals(2, ((ListView) report.findViewById(R.id.ltv_product_statistics_productsalesdetail)).getAdapter().getCount());

        // a failed query for another month leaves none of that month's figures
        failing(server, "Api/TradeReport/productSale");
        click(report, R.id.tv_choose_data_productsalesdetail);
        pickDate(2025, 1);
        // The failed month resets the amount to 0元 and empties the list.
        waitFor(() -> "0元".equals(text(report, R.id.tv_sales_amount_productsalesdetail)));
        assertEquals(0, ((ListView) report.findViewById(R.id.ltv_product_statistics_productsalesdetail)).getAdapter().getCount());
    }

    @Test
    public void customerSummaryOfAChosenMonth() {
        PurchaseCollectActivity report = open(PurchaseCollectActivity.class,
                fromCenter(PurchaseCollectActivity.class));
        // each load puts a new header row first: wait for the day's load, then for the month tab's own load
        PurchaseCollectAdapter adapter = (PurchaseCollectAdapter) rows(report.findViewById(R.id.recyclerview_puchase_collect_report)).getAdapter();
        // customerList is read straight from the adapter. The first load is the day view, and its
        // header object is kept so the test can tell when the month load replaces it.
        waitFor(() -> !adapter.customerList.isEmpty());
        Object dayHeader = adapter.customerList.get(0);
        click(report, R.id.tv_monthly_purchase_collect);
        // Compares identity, not equality, because each load puts a new header object first.
        waitFor(() -> adapter.customerList.get(0) != dayHeader);
        // The date chooser lives in the RecyclerView's header row, child 0, not in the activity
        // layout.
        click(rows(report.findViewById(R.id.recyclerview_puchase_collect_report)).getChildAt(0).findViewById(R.id.tv_choose_data_salesdetailreport_a));
        pickDate(2026, 12);
        // December 2026 totals 850 + 92 = 942.00 over both seeded buyers.
        waitFor(() -> "￥942.00".equals(rowText(rows(report.findViewById(R.id.recyclerview_puchase_collect_report)).getChildAt(0),
                R.id.tv_total_amount_salesdetailreport_a)));
        RecyclerView list = rows(report.findViewById(R.id.recyclerview_puchase_collect_report));
        assertEquals("1人", rowText(list.getChildAt(0), R.id.tv_sales_weight_number_salesdetailreport_a));
        // Three items: the header and one row per buyer. Row 1 is 张记菜行, owing 350.00.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("张记菜行", rowText(list.getChildAt(1), R.id.tv_butername_purchase_collect));
        assertEquals("350.00", rowText(list.getChildAt(1), R.id.tv_debt_money_report));

        // a failed query for another month leaves none of that month's buyers
        failing(server, "Api/TradeReport/customerSaleSum");
        click(list.getChildAt(0).findViewById(R.id.tv_choose_data_salesdetailreport_a));
        pickDate(2025, 1);
        waitFor(() -> "￥0".equals(rowText(rows(list).getChildAt(0), R.id.tv_total_amount_salesdetailreport_a)));
        // After the failed month only the header item is left.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void customerSummaryPieKeepsTheFractionsOfTheFirstFive() {
        // six buyers in the month: 850, 92, 30.50, 20.60, 10.70 and 5.00 (其他)
        String[] money = {"30.50", "20.60", "10.70", "5.00"};
        // Each of four new buyers gets one sale of the given amount, all falling in December 2026.
        for (int i = 0; i < money.length; i++) {
            sell(server.store, "S" + i, "买家" + i, "菜", money[i]);
        }
        PurchaseCollectActivity report = open(PurchaseCollectActivity.class,
                fromCenter(PurchaseCollectActivity.class));
        click(report, R.id.tv_monthly_purchase_collect);
        // Waits for the header row to exist before reaching into it for the date chooser.
        waitFor(() -> rows(report.findViewById(R.id.recyclerview_puchase_collect_report)).getChildAt(0) != null);
        click(rows(report.findViewById(R.id.recyclerview_puchase_collect_report)).getChildAt(0).findViewById(R.id.tv_choose_data_salesdetailreport_a));
        pickDate(2026, 12);
        // The total is 850 + 92 + 30.50 + 20.60 + 10.70 + 5.00 = 1008.80. The smallest amount,
        // 5.00, is the sixth, so 其他 must hold exactly 5, keeping the fractions of the named five.
        waitFor(() -> "￥1008.80".equals(rowText(rows(report.findViewById(R.id.recyclerview_puchase_collect_report)).getChildAt(0),
                R.id.tv_total_amount_salesdetailreport_a)));
        assertOther(rows(report.findViewById(R.id.recyclerview_puchase_collect_report)).getChildAt(0)
                .findViewById(R.id.pcv_statistical_chart_salesdetailreport), 5f);
    }

    @Test
    public void customerDetailOfAChosenCustomerAndDay() {
        // Loads org 301's customers through MainPresenter with no view, then waits until both
        // seeded customers are in the local database, where the buyer picker's OrgCustomerBeen
        // rows come from.
        new MainPresenter(null).loadOrgCustomers("301");
        waitFor(() -> DatabaseManager.getInstance().getOrgCustomers("301").size() == 2);
        BuyerSSalesDetailActivity report = open(BuyerSSalesDetailActivity.class,
                fromCenter(BuyerSSalesDetailActivity.class));
        View header = rows(report.findViewById(R.id.recyclerview_puchase_collect_report)).getChildAt(0);
        click(header.findViewById(R.id.tv_change_product_buyer_sales_detail));
        BuyerListActivity buyers = openForResult(report, BuyerListActivity.class);
        ListView list = buyers.findViewById(R.id.lv_buyer_buyers);
        // Finds 张记菜行 by name rather than by position, so the test doesn't rely on the picker's row
        // order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("张记菜行".equals(((mysql.com.OrgCustomerBeen) list.getAdapter().getItem(i)).getCustomer_name())) {
                tapItem(list, i);
            }
        }
        giveBack(report, shadowOf(report).getNextStartedActivityForResult(), buyers);

        click(rows(report.findViewById(R.id.recyclerview_puchase_collect_report)).getChildAt(0).findViewById(R.id.tv_choose_data_buyer_sales_detail));
        pickDate(2026, 12, 11);
        // 11 Dec holds only 张记菜行's 850.00 credit sale.
        waitFor(() -> "￥850.00".equals(rowText(rows(report.findViewById(R.id.recyclerview_puchase_collect_report)).getChildAt(0),
                R.id.tv_total_amount_salesdetailreport_a)));
        // The header row is looked up again after the reload, because the RecyclerView may have
        // replaced the earlier view.
        header = rows(report.findViewById(R.id.recyclerview_puchase_collect_report)).getChildAt(0);
        assertEquals("张记菜行", rowText(header, R.id.tv_name_buyer_sales_detail));
        assertEquals("200.00元", rowText(header, R.id.tv_stock_weigth_number_productsaleseverday)); // owed after the 150.00 repaid
        RecyclerView list2 = rows(report.findViewById(R.id.recyclerview_puchase_collect_report));
        // The header plus two product rows. Row 1 is the 450.00 line of that day's sale.
        assertEquals(3, list2.getAdapter().getItemCount());
        assertEquals("450.00", rowText(list2.getChildAt(1), R.id.tv_total_money_buyer_sales_detail));

        for (int i = 1; i <= 4; i++) { // six products: 其他 is the sixth
            // The same four 100.00 sales as in the product summary make the day's total 1250.00
            // and give the pie six products.
            sell(server.store, "202612110915001", "901", "菜" + i, "100.00");
        }
        click(rows(report.findViewById(R.id.recyclerview_puchase_collect_report)).getChildAt(0).findViewById(R.id.tv_choose_data_buyer_sales_detail));
        pickDate(2026, 12, 11);
        waitFor(() -> "￥1250.00".equals(rowText(rows(report.findViewById(R.id.recyclerview_puchase_collect_report)).getChildAt(0),
                R.id.tv_total_amount_salesdetailreport_a)));
        // This header's chart reuses the product summary's id. Again the sixth slice 其他 holds 100.
        assertOther(rows(report.findViewById(R.id.recyclerview_puchase_collect_report)).getChildAt(0)
                .findViewById(R.id.pcv_statistical_chart_productsaleseverday), 100f);

        // a failed query for another day leaves none of that day's sales
        failing(server, "Api/TradeReport/cusSaleInfoSum");
        click(rows(list2).getChildAt(0).findViewById(R.id.tv_choose_data_buyer_sales_detail));
        pickDate(2025, 1, 1);
        // After the failed query only the header remains, and it still names 张记菜行, so the chosen
        // customer survives the cleared data.
        waitFor(() -> rows(list2).getAdapter().getItemCount() == 1);
        assertEquals("张记菜行", rowText(list2.getChildAt(0), R.id.tv_name_buyer_sales_detail));
    }

    @Test
    public void baseSummaryOfAChosenMonth() {
        BaseSalesSummaryActivity report = open(BaseSalesSummaryActivity.class,
                fromCenter(BaseSalesSummaryActivity.class));
        // Switches to the month tab before opening the date chooser, so pickDate answers a month
        // picker.
        click(report, R.id.tv_monthly_productsalesreport);
        click(report, R.id.tv_choose_data_productsaleseverday);
        pickDate(2026, 12);
        // 942.00 is both seeded sales, 850 + 92. The single list row is the one base they came
        // from.
        waitFor(() -> "￥942.00".equals(text(report, R.id.tv_total_amount_productsaleseverday)));
        assertEquals("90件", text(report, R.id.tv_stock_number_productsaleseverday));
        ListView bases = report.findViewById(R.id.ltv_product_statistics_productsaleseverday);
        assertEquals(1, bases.getAdapter().getCount());

        // a failed query for another month leaves none of that month's figures
        failing(server, "Api/TradeReport/baseSaleSum");
        click(report, R.id.tv_choose_data_productsaleseverday);
        pickDate(2025, 1);
        // The failed month resets the total to ￥0 and empties the base list.
        waitFor(() -> "￥0".equals(text(report, R.id.tv_total_amount_productsaleseverday)));
        assertEquals(0, bases.getAdapter().getCount());
    }

    @Test
    public void baseSalesOfAChosenBaseAndDay() {
        BaseSalesListActivity report = open(BaseSalesListActivity.class,
                fromCenter(BaseSalesListActivity.class));
        // Only one base is listed, so row 0 picks 寿光蔬菜基地, named in the header below.
        pickBase(report, R.id.tv_change_product_productsalesdetail, 1, 0);

        click(report, R.id.tv_choose_data_receivingdetailreport);
        pickDate(2026, 12, 11);
        // 11 Dec holds only the 850.00 credit sale, spread over two product rows.
        waitFor(() -> "￥850.00".equals(text(report, R.id.tv_total_amount_receivingdetailreport)));
        assertEquals("寿光蔬菜基地", text(report, R.id.product_name_productsalesdetail));
        assertEquals(2, ((ListView) report.findViewById(R.id.ltv_product_statistics_receivingdetailreport)).getAdapter().getCount());

        // a failed query for another day leaves none of that day's figures
        failing(server, "Api/TradeReport/baseSaleInfo");
        click(report, R.id.tv_choose_data_receivingdetailreport);
        pickDate(2025, 1, 1);
        // This screen writes an empty total with a space, "￥ 0", unlike the summary's "￥0". Each
        // wait must match its own screen's string exactly.
        waitFor(() -> "￥ 0".equals(text(report, R.id.tv_total_amount_receivingdetailreport)));
        assertEquals(0, ((ListView) report.findViewById(R.id.ltv_product_statistics_receivingdetailreport)).getAdapter().getCount());
    }

    /** Taps the report's base button and picks row {@code position} once the picker lists {@code rows} windows. */
    private static void pickBase(Activity report, int button, int rows, int position) {
        click(report, button);
        BaseAdministrationActivity bases = openForResult(report, BaseAdministrationActivity.class);
        ListView list = bases.findViewById(R.id.list_basename_administrstion);
        // The picker fills its list after opening. Clicking before the expected count appears
        // would pick from a partial or empty list.
        waitFor(() -> list.getAdapter().getCount() == rows);
        // performItemClick with a null view still calls the list's item listener for that position
        // and id.
        list.performItemClick(null, position, position);
        // Hands the picker's result back to the report, which then reloads for the chosen base.
        giveBack(report, shadowOf(report).getNextStartedActivityForResult(), bases);
    }
}
