/*
 * Builds a sales bill, which holds a buyer and a list of product rows, and keeps a running money
 * total. Child screens are opened with startActivityForResult, and onActivityResult tells their
 * replies apart by result code, not request code. The replies add a row, edit or delete a row, set
 * the buyer, reload a saved sale, or close this screen once the preview is done. The total lives
 * in the string totalMoney, which is reparsed, adjusted and shown through StringUtil.formatMoney
 * at each change. A saved sale is handed to SalesBillingIMP as JSON text, and it returns the rows
 * through onBillingProductsLoaded.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.BuyerListActivity;
import com.nordelio.zhentian.activity.transparentsales.Sale.Adapter.SalesBillingAdapter;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesBillingProduct;
import com.nordelio.zhentian.activity.transparentsales.Sale.callback.BillingListCallback;
import com.nordelio.zhentian.activity.transparentsales.Sale.presenter.SalesBillingIMP;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class SalesBillingActivity extends Activity implements BillingListCallback {

  @BindView(R.id.imv_actionbar_left_back)
  ImageView imvActionbarLeftBack;
  @BindView(R.id.tv_name_title)
  TextView tvNameTitle;
  @BindView(R.id.tv_buyer_add_salesbilling)
  TextView tvBuyerAddSalesbilling;
  @BindView(R.id.img_add_product_salesbilling)
  ImageView imgAddProductSalesbilling;
  @BindView(R.id.ltv_product_list_salesbilling)
  CustomListView ltvProductListSalesbilling;
  @BindView(R.id.bt_sales_salesbilling)
  Button btSalesSalesbilling;
  @BindView(R.id.bt_preview_salesbilling)
  Button btPreviewSalesbilling;
  @BindView(R.id.product_name_adddelivergoods)
  TextView productNameAdddelivergoods;
  @BindView(R.id.tv_product_number_weigth_salesbilling)
  TextView tvProductNumberWeigthSalesbilling;
  @BindView(R.id.tv_unit_cost_salesbilling)
  TextView tvUnitCostSalesbilling;
  @BindView(R.id.tv_amount_money_adddelivergoods)
  TextView tvAmountMoneyAdddelivergoods;
  @BindView(R.id.tv_money_total)
  TextView tvMoneyTotal;
  /**
   * Created in onCreate with this activity as its callback.
   */
  SalesBillingIMP presenter;
  SalesBillingAdapter adapter;
  List<SalesBillingProduct> products;
  String userId;
  String loginCode;

  /**
   * Read from the "frome" extra and used only to choose the title.
   */
  String from;
  /**
   * Replaced in onCreate by the "group_id" extra, which becomes null if the extra is absent.
   */
  String groupId = "1";
  /**
   * Only when this is "1" does a row click pass the row's guige to the edit screen.
   */
  String showSpec = "0";
  String unusedFlag = "0";
  String orgId;
  /**
   * Stays empty until a saved sale is reopened through result 16023; it is then sent to the
   * preview screen.
   */
  String saleSn = "";
  String customerUserId;
  String customerName;
  String mobilePhone;
  /**
   * Holds the order_sn of the last product added, is passed back to the product picker, and is
   * reset when the bill has no rows.
   */
  String orderSn = "";
  /**
   * The initial value carries the currency sign, so the first Double.valueOf on it fails, the
   * exception is caught, and the sum starts again from 0.
   */
  String totalMoney = "￥0.00";

  /**
   * Created on the main thread, so handleMessage runs there and may touch the view; any message
   * redisplays totalMoney to two decimals.
   */
  Handler totalMoneyHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      tvMoneyTotal.setText(StringUtil.formatMoney(2, totalMoney));
    }
  };
  /**
   * 1 for a new sale and 2 after a saved sale is loaded; sent to the preview screen.
   */
  int saleType = 1;


  /**
   * A switch on a null String throws NullPointerException, so the "frome" extra must be present;
   * any other value keeps the layout's title.
   */
  private void applyTitle(String from, Intent intent) {
    switch (from) {
      case "GNGroup":
        tvNameTitle.setText("销售");
        break;
      case "":
        tvNameTitle.setText("销售修改");
        break;
    }
  }

  /**
   * Asks for confirmation before deleting the row at position; cancel and close only dismiss.
   */
  public void showDeleteDialog(final int position) {
    final CustomDialog dialog = new CustomDialog(SalesBillingActivity.this);
    LayoutInflater inflater = LayoutInflater.from(SalesBillingActivity.this);
    View v = inflater.inflate(R.layout.dailog_sure_quit_group_informationg, null, false);
    ((TextView) v.findViewById(R.id.tv_biaoti)).setText("系统提示");
    ((TextView) v.findViewById(R.id.tv_tishineirogn)).setText(
        "       是否删除本产品，删除后本产品将不会出现在销售单上。");
    v.findViewById(R.id.img_close_quit_group).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    v.findViewById(R.id.bt_cancel_quit_group).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();

      }
    });
    v.findViewById(R.id.bt_sure_quit_group).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String totalMoneys = adapter.datasource.get(position).getTotal_money();
        // This reads the displayed text rather than totalMoney. For example, "￥120.50" minus a row
        // total of "20.5" gives 100.0, stored and shown as "￥100.0" without formatMoney.
        double moneyAll = Double.valueOf(tvMoneyTotal.getText().toString().replace("￥", ""));
        moneyAll -= Double.valueOf(totalMoneys);
        totalMoney = "" + moneyAll;
        tvMoneyTotal.setText("￥" + totalMoney);
        // The row is removed only after its total has been read.
        adapter.datasource.remove(position);
        adapter.notifyDataSetChanged();
        dialog.dismiss();
      }
    });

    dialog.setContentView(v);
    dialog.show();
    // The window is sized after show(); on a display 1080 px wide the dialog becomes 918 px wide.
    Window win = dialog.getWindow();
    Display d = getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams lp = win.getAttributes();
    lp.width = (int) (d.getWidth() * 0.85);
    win.setAttributes(lp);

  }

  @Override
  public void onBillingProductsLoaded(List<SalesBillingProduct> products) {
    // Loaded products replace any rows already in the adapter, as the total is the loaded sale's.
    adapter.datasource.clear();
    // Each loaded row is added in order; an empty list just leaves the adapter cleared.
    if (products.size() > 0) {
      for (int i = 0; i < products.size(); i++) {
        adapter.add(products.get(i));
      }
    }
    // The refresh runs even for an empty result, so previously shown rows disappear.
    adapter.notifyDataSetChanged();
  }

  /**
   * Result codes that match no case return without refreshing the list.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (resultCode) {
      // A product was chosen: a row is added and its money_total is added to the bill total.
      case 16021:
        if (data == null) {
          return;
        }
        String fee = data.getStringExtra("fee");
        String money_total = data.getStringExtra("money_total");
        String number = data.getStringExtra("number");
        String weight = data.getStringExtra("weight");
        String price = data.getStringExtra("price");
        orderSn = data.getStringExtra("order_sn");
        String con_product_id = data.getStringExtra("con_product_id");
        String product_id = data.getStringExtra("product_id");
        String spec_id = data.getStringExtra("spec_id");
        String type = data.getStringExtra("type");
        String unit = data.getStringExtra("unit");
        String product_name = data.getStringExtra("product_name");
        String remain_number = data.getStringExtra("remain_number");
        String remain_weight = data.getStringExtra("remain_weight");
        double average = 0.00;
        // Average weight per piece is computed only for type "1". For example, remain_weight "50"
        // over remain_number "10" gives 5.0, and a parse failure leaves 0.0.
        if (type.equals("1")) {
          try {
            average = Double.valueOf(remain_weight) / Double.valueOf(remain_number);
          } catch (Exception e) {
          }
        }
        double moneyTotal = 0.0;
        double moneyAll = 0;
        // Both parses share one try. If money_total fails, moneyAll stays 0 as well, so totalMoney
        // becomes "0.0". If only totalMoney fails, the row's amount becomes the new total.
        try {
          moneyTotal = Double.valueOf(money_total);
          moneyAll = Double.valueOf(totalMoney);
        } catch (Exception e) {

        }
        moneyAll += moneyTotal;
        totalMoney = "" + moneyAll;

        tvMoneyTotal.setText(StringUtil.formatMoney(2, totalMoney));

        SalesBillingProduct product = new SalesBillingProduct(con_product_id, product_id,
            product_name,
            number, weight, price, fee, spec_id, type, unit, "" + average, orderSn);
        // The list refresh happens once, after the switch.
        adapter.add(product);
        break;

      // Only the buyer changes, so the method returns without refreshing the list.
      case 16022://客户选择结果

        if (data == null) {
          return;
        }

        customerUserId = data.getStringExtra("customer_user_id");
        customerName = data.getStringExtra("customer_name");
        mobilePhone = data.getStringExtra("mobile_phone");
        tvBuyerAddSalesbilling.setText(customerName);
        return;

      // The bill total is taken as returned, and the rows are rebuilt by the presenter, which
      // replaces the current rows through onBillingProductsLoaded.
      case 16023://从预览界面跳转回这个界面
        if (data == null) {
          return;
        }
        String datas = data.getStringExtra("datas");
        customerUserId = data.getStringExtra("customer_user_id");
        customerName = data.getStringExtra("customer_name");
        mobilePhone = data.getStringExtra("mobile_phone");
        totalMoney = data.getStringExtra("totalSale");
        saleSn = data.getStringExtra("sale_sn");
        Log.i("SalesBillingActivity", "onActivityResult: "+saleSn);
        tvBuyerAddSalesbilling.setText(customerName);
        tvNameTitle.setText("销售修改");
        tvMoneyTotal.setText(StringUtil.formatMoney(2, totalMoney));
        // For example, datas "{a},{b}" becomes "{data:[{a},{b}]}".
        String s = "{data:[" + datas + "]}";
        presenter.loadProducts(s);
        // Marks the bill as an edit of a saved sale for the preview screen.
        saleType = 2;
        return;
      case 16020://销售预览回掉
        // Passes 1052 on to this screen's own caller before closing.
        setResult(1052);
        AppManager.getInstance().finishActivity(this);
        return;
      // Reply from the row edit screen: type_dele -1 deletes the row at position, 0 updates it,
      // and any other value returns. Position defaults to 0.
      case 16024:
        if (data == null) {
          return;
        }

        int type_dele1 = data.getIntExtra("type_dele", 0);
        int position = data.getIntExtra("position", 0);
        switch (type_dele1) {
          case -1://删除item

            double totalSigle = 0, totalAll = 0;
            // For example, a totalMoney of "150.0" and a row total of "30" leave 120.0.
            try {
              String moneyss = adapter.datasource.get(position).getTotal_money();
              totalSigle = Double.valueOf(moneyss);
              totalAll = Double.valueOf(totalMoney);
            } catch (Exception e) {

            }
            totalAll -= totalSigle;
            totalMoney = "" + totalAll;
            tvMoneyTotal.setText(StringUtil.formatMoney(2, totalMoney));
            adapter.datasource.remove(position);
            break;

          case 0:
            String fee1 = data.getStringExtra("fee");
            String number1 = data.getStringExtra("number");
            String weight1 = data.getStringExtra("weight");
            String price1 = data.getStringExtra("price");
            String money_total1 = data.getStringExtra("money_total");
            double totalsigle = 0, totalallL = 0, hasmoey = 0;
            try {
              totalsigle = Double.valueOf(money_total1);
              hasmoey = Double.valueOf(adapter.datasource.get(position).getTotal_money());
              totalallL = Double.valueOf(totalMoney);
            } catch (Exception e) {

            }
            // For example, a total of 150, an old row amount of 30 and a new amount of 45 give
            // 165.
            totalallL = totalallL - hasmoey + totalsigle;
            totalMoney = "" + totalallL;
            tvMoneyTotal.setText(StringUtil.formatMoney(2, totalMoney));

            adapter.datasource.get(position).setFee(fee1);
            adapter.datasource.get(position).setNumber(number1);
            adapter.datasource.get(position).setWeight(weight1);
            adapter.datasource.get(position).setPrice(price1);
            break;
          default:
            return;
        }

        break;
      default:
        return;
    }

    // Shared refresh for the add, delete and update paths.
    adapter.notifyDataSetChanged();
  }


  /**
   * Views are bound before applyTitle and the listeners use them. Registering with AppManager lets
   * finishActivity close this screen later.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_sales_billing);

    ButterKnife.bind(this);
    AppManager.getInstance().addActivity(this);

    presenter = new SalesBillingIMP(this);

    products = new ArrayList<SalesBillingProduct>();
    adapter = new SalesBillingAdapter(this, products);
    ltvProductListSalesbilling.setAdapter(adapter);

    Intent intent = getIntent();
    userId = intent.getStringExtra("user_id");
    loginCode = intent.getStringExtra("login_code");
    groupId = intent.getStringExtra("group_id");
    orgId = intent.getStringExtra("org_id");
    from = intent.getStringExtra("frome");
    applyTitle(from, intent);

    // A row click opens the edit screen with that row's values and its position; the reply comes
    // back as result 16024 carrying the same position.
    ltvProductListSalesbilling.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SalesBillingProduct product1 = adapter.datasource.get(position);
        Intent intent1 = new Intent();
        intent1.setClass(SalesBillingActivity.this, InputQuantityAndUnitPriceActivity.class);
        intent1.putExtra("order_sn", product1.getOrder_sn());
        intent1.putExtra("frome", "SalesBillingActivity");
        intent1.putExtra("con_product_id", product1.getCon_product_id());
        intent1.putExtra("product_id", product1.getProduct_id());
        intent1.putExtra("spec_id", product1.getSpec_id());
        intent1.putExtra("type", product1.getType());
        intent1.putExtra("unit", product1.getUnit());
        intent1.putExtra("product_name", product1.getProduct_name());
        intent1.putExtra("number", product1.getNumber());
        intent1.putExtra("weight", product1.getWeight());
        intent1.putExtra("price", product1.getPrice());
        intent1.putExtra("total_money", product1.getTotal_money());
        intent1.putExtra("fee", product1.getFee());
        intent1.putExtra("position", position);
        if (showSpec.equals("1")) {
          intent1.putExtra("guige", product1.getGuige());
        }
        startActivityForResult(intent1, 16024);
      }

    });
    // Returning true consumes the long press, so the item click does not fire as well.
    ltvProductListSalesbilling.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, final int position,
          long id) {
        showDeleteDialog(position);
        return true;
      }
    });
    adapter.setListener(new SalesBillingAdapter.OnTotalChangeListener() {
      @Override
      public void onTotalChanged(String total, String money) {

      }
    });
  }


  /**
   * Sends each bound click to its child screen, or closes this screen for the back icon.
   */
  @OnClick({R.id.imv_actionbar_left_back, R.id.tv_buyer_add_salesbilling, R.id.img_add_product_salesbilling, R.id.bt_sales_salesbilling, R.id.bt_preview_salesbilling})
  public void onViewClicked(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.imv_actionbar_left_back:
        AppManager.getInstance().finishActivity(this);
        break;
      case R.id.tv_buyer_add_salesbilling:
        intent = new Intent();
        intent.setClass(this, BuyerListActivity.class);
        intent.putExtra("frome", "SalesBillingActivity");
        intent.putExtra("org_id", orgId);
        intent.putExtra("group_id", groupId);
        // The buyer screen replies with result 16022.
        startActivityForResult(intent, 16022);
        break;
      case R.id.img_add_product_salesbilling:
        intent = new Intent();
        intent.setClass(this, SelectedVarietiesActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("login_code", loginCode);
        intent.putExtra("group_id", groupId);
        // An empty bill is tied to no batch, so any batch can be picked again.
        if (adapter.datasource.isEmpty()) {
          orderSn = "";
        }
        // The picker replies with result 16021.
        intent.putExtra("order_sn", orderSn);
        startActivityForResult(intent, 16021);
        break;
      case R.id.bt_sales_salesbilling:
        // A sale needs at least one row and a buyer name before the preview opens.
        if (adapter.datasource.size() <= 0) {
          ToastUtils.getInstance().show(this, "请添加开单产品！");
          return;
        }

        String buyerText = tvBuyerAddSalesbilling.getText().toString();
        if (buyerText == null || buyerText.isEmpty()) {
          ToastUtils.getInstance().show(this, "请添加采购商！");
          return;

        }
        List<SalesBillingProduct> datasource = adapter.datasource;
        StringBuffer productsMsg = new StringBuffer();
        double totalNumbers = 0;
        double totalWeight = 0;
        // Rows are joined with commas using each row's toString, while piece counts and weights
        // are summed. The checks sit in the loop, so the first row with weight 0 (checked before
        // number) stops the sale with a message.
        for (int i = 0; i < datasource.size(); i++) {
          if (i != 0) {
            productsMsg.append(",");
          }
          productsMsg.append(datasource.get(i).toString());
          Double weight = Double.valueOf(datasource.get(i).getWeight());
          totalWeight += weight;
          Double number = Double.valueOf(datasource.get(i).getNumber());
          totalNumbers += number;
          if (weight == 0) {
            ToastUtils.getInstance()
                .show(this, datasource.get(i).getProduct_name() + "重量为0，请输入重量！");
            return;
          } else if (number == 0) {
            ToastUtils.getInstance()
                .show(this, datasource.get(i).getProduct_name() + "数量0，请输入重量！");
            return;
          }
        }
        intent = new Intent();
        intent.putExtra("data", productsMsg.toString());
        intent.putExtra("customer_user_id", customerUserId);
        intent.putExtra("customer_name", customerName);
        intent.putExtra("mobile_phone", mobilePhone);

        intent.putExtra("user_id", userId);
        intent.putExtra("login_code", loginCode);
        intent.putExtra("group_id", groupId);

        intent.putExtra("numbers", "" + totalNumbers);
        intent.putExtra("weights", "" + totalWeight);
        intent.putExtra("money_total", totalMoney);
        // The extra key is spelled "tyep" as it stands, and the receiving screen must read that
        // same key.
        intent.putExtra("tyep", saleType);
        intent.putExtra("sale_sn", saleSn);
        Log.i("SalesBillingActivity", "onViewClicked: "+saleSn);
        intent.setClass(this, SalesPreviewActivity.class);
        // The preview replies with 16020 on completion, which closes this screen.
        startActivityForResult(intent, 16020);
        break;
      // The record screen replies with 16023 to reopen a saved sale here.
      case R.id.bt_preview_salesbilling:
        intent = new Intent();
        intent.setClass(this, SalesRecordActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("login_code", loginCode);
        intent.putExtra("group_id", groupId);
        startActivityForResult(intent, 16023);
        break;
    }
  }
}
