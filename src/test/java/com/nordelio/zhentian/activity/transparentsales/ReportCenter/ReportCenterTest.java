/*
 * Signs in, opens the report menu with the same extras a report receives, then taps each menu
 * entry in turn and checks the intent that entry starts. Each intent is checked for the target
 * activity class and the organisation extra "301". It is also checked for the session token as
 * login_code, except for the buyer-arrears report. The table pairs a view id with the expected
 * activity, so a new menu entry needs only one new row here.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter;

import android.content.Intent;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesListReport.BaseSalesListActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesSummary.BaseSalesSummaryActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.BuyerArrearsStatisticsActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.BuyerSSalesDetailActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.PurchaseCollectActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.EnterpriseReportActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.ListOfProductSalesActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesReport.ProductSalesReportActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.RealTimeDynamicSalesTableActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.SettlementDetailRecordActivity;
import com.nordelio.zhentian.myutils.UserSession;

import org.junit.Test;

import static com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReportScreens.fromCenter;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The report menu, opened by 更多报表 of the 透明销售 tab, opens each report for the organisation. */
public class ReportCenterTest extends AppTest {

    @Test
    public void eachEntryOpensItsReportForTheOrganisation() {
        // Signing in must come first: fromCenter reads the user id and token from UserSession, and
        // the login_code check compares against that same session's token.
        loginAs("13800000001");
        ReportCenterActivity center = open(ReportCenterActivity.class,
                fromCenter(ReportCenterActivity.class));
        // Each row is {view id, expected activity class}. The loop casts element 0 to Integer and
        // element 1 to Class, so a row of another shape fails with a ClassCastException rather
        // than an assertion.
        Object[][] entries = {
                {R.id.lin_real_time_sales_dynamics, RealTimeDynamicSalesTableActivity.class},
                {R.id.tv_enterprise_operation, EnterpriseReportActivity.class},
                {R.id.tv_product_sales_statistics, ProductSalesReportActivity.class},
                {R.id.tv_product_sales_detaiks, ListOfProductSalesActivity.class},
                {R.id.tv_buyer_sales_statistics, PurchaseCollectActivity.class},
                {R.id.tv_buyer_sales_details, BuyerSSalesDetailActivity.class},
                {R.id.tv_statistcs_of_purchaser_cerdit, BuyerArrearsStatisticsActivity.class},
                {R.id.tv_base_sales_staistics, BaseSalesSummaryActivity.class},
                {R.id.tv_base_sales_list, BaseSalesListActivity.class},
                {R.id.tv_sales_detail_record_inquiry, SalesDetailReportActivity.class},
                {R.id.tv_shipping_detail_record_inquiry, ReceiviingDetailReportActivity.class},
                {R.id.tv_settlement_detail_record_inquiry, SettlementDetailRecordActivity.class},
        };
        for (Object[] entry : entries) {
            click(center, (Integer) entry[0]);
            // getNextStartedActivity removes the intent it returns from Robolectric's record of
            // started activities, so each pass sees only what its own click started. If a click
            // starts nothing, started is null and the next line throws.
            Intent started = shadowOf(center).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            assertEquals("301", started.getStringExtra("org_id"));
            // For the buyer-arrears report only the class and organisation are compared; its
            // login_code is not checked.
            if (entry[1] != BuyerArrearsStatisticsActivity.class) {
                assertEquals(UserSession.getInstance().getToken(), started.getStringExtra("login_code"));
            }
        }
    }
}
