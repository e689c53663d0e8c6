/*
 * Menu screen of sales reports, where most tappable rows open one report activity. onCreate binds
 * the layout's views through ButterKnife, registers with AppManager, reads the user_id, login_code
 * and org_id extras from the launching Intent, and prefixes two row labels with
 * TransparentSalesFragment.saleSystemName. onViewClicked is wired to sixteen view ids by @OnClick
 * and switches on the clicked id. Most cases start a report activity and forward the same three
 * extras under the same keys, so those screens read the session values exactly as this one did.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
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
import com.nordelio.zhentian.app.AppManager;

public class ReportCenterActivity extends Activity {


    /**
     * ReportCenterActivity_ViewBinding assigns these fields directly, so they must stay
     * non-private. Each is null until ButterKnife.bind runs and is null again after the binding is
     * unbound.
     */
    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.lin_real_time_sales_dynamics)
    LinearLayout linRealTimeSalesDynamics;
    @BindView(R.id.tv_enterprise_operation)
    TextView tvEnterpriseOperation;
    @BindView(R.id.tv_product_sales_statistics)
    TextView tvProductSalesStatistics;
    @BindView(R.id.tv_product_sales_detaiks)
    TextView tvProductSalesDetaiks;
    @BindView(R.id.tv_buyer_sales_statistics)
    TextView tvBuyerSalesStatistics;
    @BindView(R.id.tv_buyer_sales_details)
    TextView tvBuyerSalesDetails;
    @BindView(R.id.tv_statistcs_of_purchaser_cerdit)
    TextView tvStatistcsOfPurchaserCerdit;
    @BindView(R.id.tv_base_sales_staistics)
    TextView tvBaseSalesStaistics;
    @BindView(R.id.tv_base_sales_list)
    TextView tvBaseSalesList;
    @BindView(R.id.tv_sales_detail_record_inquiry)
    TextView tvSalesDetailRecordInquiry;
    @BindView(R.id.tv_shipping_detail_record_inquiry)
    TextView tvShippingDetailRecordInquiry;
    @BindView(R.id.tv_settlement_detail_record_inquiry)//结算记录明细查询
            TextView tvSettlementDetailRecordInquiry;
    @BindView(R.id.tv_multi_system_report_center)
    TextView tvMultiSystemReportCenter;
    @BindView(R.id.tv_product_price_trend_chart)
    TextView tvProductPriceTrendChart;

    /**
     * Session values copied from the launching Intent in onCreate and forwarded unchanged. A value
     * is null when the caller supplied no such extra, and that null is then passed on as is.
     */
    String userId, loginCode,orgId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it. Swapping the two calls would make the required-view lookups fail.
        setContentView(R.layout.activity_report_center);
        // Fills every @BindView field and attaches the click listeners that route to
        // onViewClicked. Any use of the view fields must come after this call.
        ButterKnife.bind(this);
        // Registers this activity with the app-wide AppManager, which the back-arrow case later
        // asks to finish it.
        AppManager.getAppManager().addActivity(this);

        tvNameTitle.setText("报表中心");
        // The two gravity flags are combined with a bitwise OR, so the title is left-aligned and
        // vertically centred at the same time.
        tvNameTitle.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        // Reads the three session extras under the same keys that onViewClicked writes when
        // forwarding them.
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        orgId=intent.getStringExtra("org_id");

        // The prefix is read once from a static field. If it changes later, these two rows keep
        // the old text until the activity is created again. For example, a prefix of "X" gives
        // "X销售汇总表", and a null prefix gives "null销售汇总表" by Java string concatenation.
        tvBaseSalesStaistics.setText(TransparentSalesFragment.saleSystemName +"销售汇总表");
        tvBaseSalesList.setText(TransparentSalesFragment.saleSystemName +"销售明细表");
    }

    /**
     * Bound to sixteen ids. The ButterKnife binding calls this method for each tap that passes its
     * debouncing, and passes in the tapped view.
     */
    @OnClick({R.id.imv_actionbar_left_back, R.id.tv_name_title, R.id.lin_real_time_sales_dynamics, R.id.tv_enterprise_operation, R.id.tv_product_sales_statistics, R.id.tv_product_sales_detaiks, R.id.tv_buyer_sales_statistics,
            R.id.tv_buyer_sales_details, R.id.tv_statistcs_of_purchaser_cerdit, R.id.tv_base_sales_staistics, R.id.tv_base_sales_list, R.id.tv_sales_detail_record_inquiry, R.id.tv_shipping_detail_record_inquiry,
            R.id.tv_settlement_detail_record_inquiry, R.id.tv_multi_system_report_center,R.id.tv_product_price_trend_chart})
    public void onViewClicked(View view) {
        // A fresh Intent is made for each tap. It is filled and started only in the cases that
        // open a report through it, and is simply dropped in the others.
        Intent intent = new Intent();
        // Dispatch on the clicked view's id. Each Intent-based case sets the target class and then
        // copies the three session extras under the keys onCreate read them from.
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                // The back arrow starts nothing; closing goes through the AppManager this activity
                // registered with.
                AppManager.getAppManager().finishActivity(this);
                break;
            // This is the only row bound as a LinearLayout rather than a TextView. It forwards the
            // same three extras as the text rows.
            case R.id.lin_real_time_sales_dynamics://实时销售动态表单
                intent.setClass(this, RealTimeDynamicSalesTableActivity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("org_id",orgId);
                startActivity(intent);
                break;
            case R.id.tv_enterprise_operation://企业运营报表
                intent.setClass(this, EnterpriseReportActivity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("org_id",orgId);
                startActivity(intent);
                break;
            case R.id.tv_product_sales_statistics://产品销售统计报表
                intent.setClass(this, ProductSalesReportActivity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("org_id",orgId);
                startActivity(intent);
                break;
            case R.id.tv_product_sales_detaiks://产品销售明细报表
                intent.setClass(this, ListOfProductSalesActivity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("org_id",orgId);
                startActivity(intent);
                break;
            case R.id.tv_buyer_sales_statistics://采购商销售统计表
                intent.setClass(this, PurchaseCollectActivity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("org_id",orgId);
                startActivity(intent);
                break;
            case R.id.tv_buyer_sales_details://采购商销售明细表
                intent.setClass(this, BuyerSSalesDetailActivity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("org_id",orgId);
                startActivity(intent);
                break;
            case R.id.tv_statistcs_of_purchaser_cerdit://采购商欠款统计表
                // Uses the target activity's static start helper instead of the shared Intent.
                // Only orgId is passed, together with an empty string and "1" as fixed arguments;
                // userId and loginCode are not forwarded.
                BuyerArrearsStatisticsActivity.start(this, orgId, "", "1");
                break;
            // Its label was prefixed with the sale system name in onCreate.
            case R.id.tv_base_sales_staistics://销售汇总表
                intent.setClass(this, BaseSalesSummaryActivity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("org_id",orgId);
                startActivity(intent);
                break;
            // This label was also prefixed with the sale system name in onCreate.
            case R.id.tv_base_sales_list://销售明细表
                intent.setClass(this, BaseSalesListActivity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("org_id",orgId);
                startActivity(intent);
                break;
            case R.id.tv_sales_detail_record_inquiry://销售明细记录查询
                intent.setClass(this, SalesDetailReportActivity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("org_id",orgId);
                startActivity(intent);
                break;
            case R.id.tv_shipping_detail_record_inquiry://发货收款明细记录查询
                intent.setClass(this, ReceiviingDetailReportActivity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("org_id",orgId);
                startActivity(intent);
                break;
            case R.id.tv_settlement_detail_record_inquiry://结算记录明细查询
                intent.setClass(this, SettlementDetailRecordActivity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("org_id",orgId);
                startActivity(intent);
                break;
            case R.id.tv_multi_system_report_center://多系统对比报表中心
                break;
        }
    }
}
