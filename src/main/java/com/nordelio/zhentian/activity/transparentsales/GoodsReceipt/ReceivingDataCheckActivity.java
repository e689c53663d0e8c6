/*
 * Screen for checking received goods against the order. onCreate reads the order data, totals and
 * photo paths from the Intent and shows the totals. It prepares an empty product list, then asks
 * the ReceivingDataRequest presenter to parse the data, and the presenter fills the list through
 * onProductsLoaded. The no-difference button sends the checked rows and joined photo paths through
 * presenter.confirm. The status code comes back through onError, which is delayed and routed to
 * resultHandler. The difference button opens DifferReceivingDataCheckActivity instead, and both
 * paths end by setting result 15260 and finishing.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.GroupConsignInfo;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Adapter.ReceivingDataCheckAdapter;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.callback.ProductsCallback;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.request.ReceivingDataRequest;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:收货数据核对
 */
public class ReceivingDataCheckActivity extends BaseTitleActivity implements View.OnClickListener, ProductsCallback {

    /**
     * data is the inner content of a JSON array, wrapped as "{data:[" + data + "]}" when loading
     * products.
     */
    String userId, loginCode, orderSn, data, totalNumber, totalWeight;
    /**
     * Photo paths from the "img" extra; may be null. They are joined for confirm and passed on
     * unchanged to the difference screen.
     */
    List<String> imagePaths;
    boolean loaded = true;
    /**
     * Created anew on each confirm click and dismissed when resultHandler gets the status code.
     */
    ToastDialog loadingDialog;
    ReceivingDataCheckAdapter productAdapter;
    ReceivingDataRequest presenter;
    /**
     * Backing list handed to the adapter; afterwards the rows are read back through
     * productAdapter.datasource.
     */
    List<GroupConsignInfo.Products> goodsProducts;

    @BindView(R.id.ltv_product_receivingratacheck)
    ListView ltvProduct;
    @BindView(R.id.tv_product_total_munber_invoice_detail)
    TextView tvProductTotalMunber;
    @BindView(R.id.tv_product_total_weight_invoice_detail)
    TextView tvProductTotalWeight;

    @BindView(R.id.bt_difference_receivingratacheck)
    Button btDifference;
    @BindView(R.id.bt_sure_received_receivingratacheck)
    Button btSureReceived;

    /**
     * Description:初始化商品列表
     */
    private void initProductList() {
        // Must run before presenter.handleProducts, since onProductsLoaded writes into
        // productAdapter.
        goodsProducts = new ArrayList<>();
        productAdapter = new ReceivingDataCheckAdapter(ReceivingDataCheckActivity.this, goodsProducts);
        ltvProduct.setAdapter(productAdapter);
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there. Only messages
     * with arg1 == 3 are acted on. For those, arg2 == 10000 sets result 15260 and finishes; any
     * other code only dismisses the dialog.
     */
    Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 3:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (msg.arg2 == 10000) {
                        setResult(15260);
                        AppManager.getInstance().finishActivity(ReceivingDataCheckActivity.this);
                    }
                    break;
            }
        }
    };

    @Override
    public void onError(final int code, String msg) {
        // Waits 1.5 s on a background thread, so the UI thread is not blocked, then hands the code
        // to resultHandler; msg is not used. If the sleep is interrupted, no message is sent and
        // the dialog stays up.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1500);
                    Message message = new Message();
                    message.arg1 = 3;
                    message.arg2 = code;
                    resultHandler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    @Override
    public void onProductsLoaded(List<GroupConsignInfo.Products> recProductContents) {
        // A null or empty list leaves the adapter and the display untouched.
        if (recProductContents != null && recProductContents.size() > 0) {
            productAdapter.addAll(recProductContents, true);
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not requestCode. 15261 from the difference screen is
        // passed up as the same 15260 that a direct confirm produces.
        if (resultCode == 15261) {
            setResult(15260);
            AppManager.getInstance().finishActivity(this);
        }
    }

    @Override
    @OnClick({R.id.bt_difference_receivingratacheck, R.id.bt_sure_received_receivingratacheck})
    public void onClick(View view) {
        switch (view.getId()) {
            // Not listed in @OnClick; clicks arrive here because showBackButton(this) registers
            // this activity as the back button's listener.
            case R.id.headBackButton:
                AppManager.getInstance().finishActivity(this);
                break;
            //无差异
            case R.id.bt_sure_received_receivingratacheck:
                // Joins the paths with commas and no trailing separator. For example, [a.jpg,
                // b.jpg] becomes "a.jpg,b.jpg", and a null or empty list gives "".
                StringBuffer stringImg = new StringBuffer();
                if (imagePaths != null) {
                    for (int i = 0; i < imagePaths.size(); i++) {
                        if (i != 0) {
                            stringImg.append(",");
                        }
                        stringImg.append(imagePaths.get(i));
                    }
                }
                // The checked lines confirm what was sent (handleProducts set it); the raw data
                // still holds the order's unconfirmed amounts.
                String checked = TextUtils.join(",", productAdapter.datasource);
                loadingDialog = new ToastDialog(ReceivingDataCheckActivity.this);
                loadingDialog.setDismissible(false);
                loadingDialog.setMessage("正在确认收货...");
                loadingDialog.show();
                // Each adapter row's toString is joined with commas and wrapped in brackets. For
                // example, two rows r1 and r2 are sent as "[r1,r2]".
                presenter.confirm(userId, loginCode, "1", orderSn, "[" + checked + "]", stringImg.toString());
                break;
            case R.id.bt_difference_receivingratacheck:
                Intent intent = new Intent();
                intent.setClass(this, DifferReceivingDataCheckActivity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("order_sn", orderSn);
                // Forwards the raw data and totals exactly as received, so the difference screen
                // can rebuild the same list.
                intent.putExtra("data", data.toString());
                intent.putExtra("t_number", totalNumber);
                intent.putExtra("t_weight", totalWeight);
                intent.putStringArrayListExtra("img", (ArrayList<String>) imagePaths);
                // The request code matches the result code that onActivityResult waits for.
                startActivityForResult(intent, 15261);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_data_check);
        //添加到栈中
        AppManager.getInstance().addActivity(this);
        presenter = new ReceivingDataRequest(this);

        getBaseHeadView().showTitle("收货数据核对").showBackButton(this);

        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        orderSn = intent.getStringExtra("order_sn");
        data = intent.getStringExtra("data");
        totalNumber = intent.getStringExtra("t_number");
        totalWeight = intent.getStringExtra("t_weight");
        imagePaths = intent.getStringArrayListExtra("img");
        tvProductTotalMunber.setText(totalNumber + "件");
        tvProductTotalWeight.setText(totalWeight + "Kg");
        initProductList();
        // The presenter answers through onProductsLoaded, which needs the adapter from
        // initProductList.
        presenter.handleProducts("{data:[" + data + "]}");
    }
}
