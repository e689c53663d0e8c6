/*
 * Lets the user edit the actually received count and weight of each product and then submit them
 * to confirm receipt of an order. onCreate reads the order, the starting totals and the image
 * paths from the launching Intent. It then builds the list adapter and asks the presenter to parse
 * the product data, and the presenter calls back into onProductsLoaded. Each edit in the adapter
 * adjusts the running totals by the difference between the old and new values and posts a Handler
 * message to refresh the labels. On confirm, the products and image paths are joined into strings
 * and sent through the presenter. The presenter's callback into onError closes the loading dialog
 * and, for one result code, finishes with a result for the caller.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.GroupConsignInfo;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Adapter.DifferReceivingDataCheckAdapter;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.callback.ProductsCallback;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.request.ReceivingDataRequest;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DifferReceivingDataCheckActivity extends Activity implements ProductsCallback {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;


    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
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
     * May be null when the Intent lacks the extra; the confirm handler treats that as no images.
     */
    List<String> imagePaths;
    List<GroupConsignInfo.Products> products;
    DifferReceivingDataCheckAdapter adapter;
    ReceivingDataRequest presenter;

    /**
     * Must be zero or more JSON object texts separated by commas, because onCreate inserts it
     * between square brackets.
     */
    String data;
    String userId;
    String loginCode;
    String orderSn;
    /**
     * Both must hold numeric strings before the first edit, since every edit parses them; a
     * missing extra leaves them null, and the first edit then throws.
     */
    String totalNumber;
    String totalWeight;

    ToastDialog loadingDialog;

    boolean canSubmit = true;

    /**
     * Created while the activity is constructed on the main thread, so the messages it handles run
     * there and may touch views. The messages are keyed by arg1: 1 refreshes the count label, 2
     * refreshes the weight label, and 3 ends a confirm request.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:
                    tvProductTotalMunber.setText(totalNumber + "件");
                    break;
                case 2:
                    tvProductTotalWeight.setText(totalWeight + "Kg");
                    break;
                case 3:
                    if (loadingDialog != null) loadingDialog.dismiss();
                    // Only this code closes the screen, passing back 15261; any other code just
                    // removes the dialog and leaves the screen open so the user can submit again.
                    if (msg.arg2 == 10000) {
                        DifferReceivingDataCheckActivity.this.setResult(15261);
                        DifferReceivingDataCheckActivity.this.finish();
                    }

                    break;
            }


        }
    };

    /**
     * Must run after ButterKnife.bind, because ltvProduct is null before binding, and before the
     * presenter reports products, because onProductsLoaded uses adapter.
     */
    private void initAdapter() {
        products = new ArrayList<>();
        adapter = new DifferReceivingDataCheckAdapter(this, products);
        ltvProduct.setAdapter(adapter);
        adapter.setListener(new DifferReceivingDataCheckAdapter.OnInputChangeListener() {
            @Override
            public void onNumberChanged(String oldValue, String newValue) {
                // Totals are adjusted by the difference rather than summed again: total "10", old
                // "3", new "5.5" gives 12.5. Each string must parse as a decimal.
                BigDecimal temp = new BigDecimal(totalNumber).subtract(new BigDecimal(oldValue)).add(new BigDecimal(newValue));
                totalNumber = temp.stripTrailingZeros().toPlainString();
                // Label updates go through the handler, so the refresh also works if the adapter
                // reports an edit from another thread.
                Message message = new Message();
                message.arg1 = 1;
                handler.sendMessage(message);
            }

            @Override
            public void onWeightChanged(String oldValue, String newValue) {
                // The weight uses double arithmetic, unlike the count, so small binary rounding
                // errors can appear before formatting. For example, total "20", old "4" and new
                // "6" give 22.0, which is then formatted by StringUtil.formatMoney with 0 as its
                // first argument.
                double temp = Double.valueOf(totalWeight) - Double.valueOf(oldValue) + Double.valueOf(newValue);
                totalWeight = StringUtil.formatMoney(0, temp);
                Message message = new Message();
                message.arg1 = 2;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void onError(final int errorCode, String desc) {
        // Waits 1.5 s on a background thread, so the loading dialog stays visible at least that
        // long, then hands the result code to the handler as arg2 of a case-3 message.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1500);
                    Message message = new Message();
                    message.arg1 = 3;
                    message.arg2 = errorCode;
                    handler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    @Override
    public void onProductsLoaded(List<GroupConsignInfo.Products> data) {
        // The check short-circuits, so a null list never reaches the size test; a null or empty
        // list leaves the adapter unchanged.
        boolean canModify = (data != null);
        canModify = canModify && (data.size() > 0);
        if (canModify) {
            adapter.addAll(data, true);
            adapter.notifyDataSetChanged();
            Log.i("DifferReceivingDataChec", "getResultProducts: " + totalWeight);
        }

        // The labels always show the Intent's starting totals, not a sum over the loaded products,
        // and are set even when nothing was loaded.
        tvProductTotalMunber.setText(totalNumber + "件");
        tvProductTotalWeight.setText(totalWeight + "Kg");
    }


    //    下一页面处理完成后，带结果关闭本页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The value passed back to this screen's own caller, 15261, is the same one the handler
        // sends after a successful confirm.
        if (resultCode == 15262) {
            this.setResult(15261);
            AppManager.getInstance().removeActivity(DifferReceivingDataCheckActivity.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_differ_receiving_data_check);
        ButterKnife.bind(this);
        // Registered so that the back and cancel paths can close it through
        // AppManager.removeActivity.
        AppManager.getInstance().addActivity(DifferReceivingDataCheckActivity.this);

        presenter = new ReceivingDataRequest(this);
        tvNameTitle.setText("填写实收数据");

        Intent intent = getIntent();

        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        orderSn = intent.getStringExtra("order_sn");
        data = intent.getStringExtra("data");
        totalNumber = intent.getStringExtra("t_number");
        totalWeight = intent.getStringExtra("t_weight");
        imagePaths = intent.getStringArrayListExtra("img");
        initAdapter();

        // For example, data {"a":1},{"a":2} becomes {data:[{"a":1},{"a":2}]}; the top-level key is
        // left unquoted.
        String requestProduct = "{data:[" + data + "]}";
        presenter.handleProducts(requestProduct);

        btDifference.setText("取消");
        btSureReceived.setText("确认");
    }

    @OnClick({R.id.imv_actionbar_left_back, R.id.bt_difference_receivingratacheck, R.id.bt_sure_received_receivingratacheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow and the cancel button fall through to the same close action.
            case R.id.imv_actionbar_left_back:
            case R.id.bt_difference_receivingratacheck:
                AppManager.getInstance().removeActivity(DifferReceivingDataCheckActivity.this);
                break;
            case R.id.bt_sure_received_receivingratacheck:
                // The adapter's rows carry the user's edits, so the rows are read from the adapter
                // rather than from the products field.
                List<GroupConsignInfo.Products> products = adapter.datasource;
                StringBuffer stringBuffer = new StringBuffer();
                // Rows are joined with commas and later wrapped in brackets. Three rows give
                // [p0,p1,p2], and no rows give [].
                for (int i = 0; i < products.size(); i++) {
                    if (i != 0) stringBuffer.append(",");
                    stringBuffer.append(products.get(i).toString());
                }
                StringBuffer urlBuffer = new StringBuffer();
                // The same comma joining applies to image paths; a null or empty list sends an
                // empty string.
                if (imagePaths != null) {
                    for (int i = 0; i < imagePaths.size(); i++) {
                        if (i != 0) urlBuffer.append(",");
                        urlBuffer.append(imagePaths.get(i));
                    }
                }
                // The dialog cannot be dismissed by the user, so it blocks repeated confirms; only
                // handler case 3, reached through onError, dismisses it.
                loadingDialog = new ToastDialog(this);
                loadingDialog.setDismissible(false);
                loadingDialog.setMessage("正在确认收货...");
                loadingDialog.show();
                Log.i("DifferReceivingDataChec", "onViewClicked: " + stringBuffer.toString());
                presenter.confirm(userId, loginCode, "1", orderSn, "[" + stringBuffer.toString() + "]", urlBuffer.toString());
                break;

        }

    }
}
