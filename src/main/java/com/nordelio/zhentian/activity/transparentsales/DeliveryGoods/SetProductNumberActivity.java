/*
 * Collects a quantity and a weight for one product and returns both to the screen that started it.
 * The "frome" extra names the caller. loadFromIntent reads product details from intent extras, or
 * for ProductDisplayActivity from the local database by id. updateDisplayText then builds the
 * product title. For type "1" products, a watcher on the quantity field fills the weight as
 * quantity times unitWeight. On confirm both fields must parse as numbers, and the result intent
 * carries them plus an id or list position, with a result code chosen per caller.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.ToastUtils;

import java.text.DecimalFormat;

import mysql.com.CommonProduct;

public class SetProductNumberActivity extends Activity {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_product_name_setproductnumber)
    TextView tvProductNameSetproductnumber;
    @BindView(R.id.ed_number_setproductnumber)
    EditText edNumberSetproductnumber;
    @BindView(R.id.ed_weight_setproductnumber)
    EditText edWeightSetproductnumber;
    @BindView(R.id.tv_unit_setproductnumber)
    TextView tvUnitSetproductnumber;
    @BindView(R.id.bt_sure_setproductnumber)
    Button btSureSetproductnumber;

    /**
     * Per-piece weight parsed from the "dingzhong" extra or from the stored product weight; it is
     * set only when type is "1" and otherwise stays 0.0.
     */
    double unitWeight;
    /**
     * Caller name from the "frome" extra; it selects how data is loaded and which extras and
     * result code go back.
     */
    String fromActivity;

    String specId;

    String unit;
    String weight;
    String productName;
    String type;
    int position;
    /**
     * Filled for AddProductSpecificationsActivity (long extra "id", default 0) and for
     * ProductDisplayActivity (database row id), and returned as a decimal String.
     */
    long productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_product_number);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        Intent intent = getIntent();
        // The key is spelled "frome"; callers must use that exact key.
        fromActivity = intent.getStringExtra("frome");
        // Any exception while loading, such as a missing type extra, an unparsable weight or an
        // absent database row, is only printed. The screen still opens with whatever fields were
        // set before the failure.
        try {
            loadFromIntent(fromActivity,intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        tvNameTitle.setText("输入数量与重量");
        // Registered after loadFromIntent, so the quantity prefilled there does not trigger the
        // weight calculation.
        edNumberSetproductnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = edNumberSetproductnumber.getText().toString().trim();
                try {
                    // Example: quantity "3" with unitWeight 2.5 gives 7.5, which is written to the
                    // weight field through StringUtil.formatMoney.
                    double d = Double.valueOf(str);
                    // Only type "1" gets a computed weight; for other types the user enters the
                    // weight directly.
                    if (type.equals("1")) {
                        d = d * unitWeight;
                        edWeightSetproductnumber.setText(StringUtil.formatMoney(0, d));
                    }
                } catch (Exception e) {
                    // Clearing the field makes parsing fail silently; only non-empty text that is
                    // not a number shows the toast.
                    if (!str.isEmpty()) {
                        ToastUtils.getInstance().show(SetProductNumberActivity.this, "只能输入数字，请正确输入！");
                    }
                }
            }

        });
    }

    /**
     * Fills specId, type, unit and productName, plus unitWeight, productId or position depending
     * on the caller, then refreshes the title. An unknown caller sets nothing before
     * updateDisplayText runs.
     */
    private void loadFromIntent(String fromActivity, Intent intent) {
        switch (fromActivity){
            case "AddProductSpecificationsActivity":
                specId = intent.getStringExtra("spec_id");
                type = intent.getStringExtra("type");
                unit= intent.getStringExtra("unit");
                productName = intent.getStringExtra("name");
                // In this branch the weight field is also disabled, so for type "1" its value can
                // only come from the quantity watcher.
                if (type.equals("1")) {
                    weight = intent.getStringExtra("dingzhong");
                    unitWeight = Double.valueOf(weight);
                    edWeightSetproductnumber.setEnabled(false);
                }
                productId = intent.getLongExtra("id",0);
                break;
            case "AddDeliverGoodsActivity":
                String weightNew = intent.getStringExtra("weight");
                String number = intent.getStringExtra("number");
                // Values entered earlier are put back with the cursor at the end; a null extra
                // leaves that field empty.
                if (weightNew != null) {
                    edWeightSetproductnumber.setText(weightNew);
                    StringUtil.MoveCursorToEnd(edWeightSetproductnumber, weightNew);
                }
                if (number != null) {
                    edNumberSetproductnumber.setText(number);
                    StringUtil.MoveCursorToEnd(edNumberSetproductnumber, number);
                }
                specId = intent.getStringExtra("spec_id");
                position = intent.getIntExtra("position",0);
                type = intent.getStringExtra("type");
                unit= intent.getStringExtra("unit");
                productName = intent.getStringExtra("name");
                if (type.equals("1")) {
                    weight = intent.getStringExtra("dingzhong");
                    Log.i("SetProductNumberActivit", "onCreate: "+weight);
                    unitWeight = Double.valueOf(weight);
                }
                break;
            case "ProductDisplayActivity":
                // This caller passes the id as a String extra, not a long. Long.valueOf throws on
                // null or non-numeric text, and onCreate's catch absorbs that.
                String idStr = intent.getStringExtra("id");
                long id = Long.valueOf(idStr);
                CommonProduct commonProduct = DatabaseManager.getInstance().getCommonProductById(id);
                specId = commonProduct.getSpec_id();
                type = commonProduct.getType();
                unit= commonProduct.getUnit();
                productName = commonProduct.getProduct_name();
                if (type.equals("1")) {
                    weight = commonProduct.getWeight();
                    unitWeight = Double.valueOf(weight);
                }
                productId = commonProduct.getId();
                break;
            default:
        }
        // Runs for every branch, including an unknown caller. Switching on a null type or specId
        // throws NullPointerException, which is caught in onCreate.
        updateDisplayText();
    }

    private void updateDisplayText() {
        //产品名称+（产品规格）
        String string = "";
        // Type "1" gets the piece label with a Kg unit. Type "2" gets Kg when unit is "1" and the
        // other weight label otherwise. Any other type adds no label.
        switch (type){
            case "1":
                string = "[件]";
                tvUnitSetproductnumber.setText("Kg");
                break;
            case "2":
                if(unit.equals("1"))
                {
                    string = "[Kg]";
                    tvUnitSetproductnumber.setText("Kg");
                }
                else{
                    string = "[斤]";
                    tvUnitSetproductnumber.setText("[斤]");
                }
            default:
                break;
        }
        String size = "";
        // Codes "0" to "6" each map to one bracketed size label; any other code adds nothing.
        // Example: productName "Tea", type "1" and specId "3" give "Tea[件][A]".
        switch (specId){
            case "0":
                size = "[大]";
                break;
            case "1":
                size ="[中]";
                break;
            case "2":
                size ="[小]";
                break;
            case "3":
                size ="[A]";
                break;
            case "4":
                size ="[B]";
                break;
            case "5":
                size ="[精]";
                break;
            case "6":
                size ="[统]";
                break;
            default:
        }
        tvProductNameSetproductnumber.setText(productName+string+size);

    }

    /**
     * Confirm validates both fields and returns them; back closes without setting a result.
     */
    @OnClick({R.id.bt_sure_setproductnumber, R.id.imv_actionbar_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sure_setproductnumber:
                String numberStr = edNumberSetproductnumber.getText().toString().trim();
                try {
                    // The parsed value is discarded, so this is only a check. An empty or
                    // non-numeric quantity shows a toast and breaks out of the outer switch,
                    // leaving the screen open; the weight is checked the same way only after this
                    // passes.
                    double d = Double.valueOf(numberStr);
                }
                catch (Exception e)
                {
                    ToastUtils.getInstance().show(this,"数量输入不正确！");
                    break;
                }

                String weightStr = edWeightSetproductnumber.getText().toString().trim();
                try {
                    double d = Double.valueOf(weightStr);
                }
                catch (Exception e)
                {
                    ToastUtils.getInstance().show(this,"重量输入不正确！");
                    break;
                }

                Intent intentBack = new Intent();
                // The key is spelled "weigth", and receivers must read that exact key. Both values
                // go back as trimmed text, not as parsed numbers.
                intentBack.putExtra("weigth", weightStr);
                intentBack.putExtra("number",numberStr);
                int resultCode;
                // Each known caller gets its own result code; the two callers that use productId
                // receive it as the String extra "id".
                switch (fromActivity){
                    case "AddProductSpecificationsActivity":
                        intentBack.putExtra("id","" +productId);
                        resultCode = 14018;
                        break;
                    case "AddDeliverGoodsActivity":
                        resultCode = 10505;
                        intentBack.putExtra("position",position);
                        break;
                    case "ProductDisplayActivity":
                        //传递点击的软件条目对应的数据表ID
                        intentBack.putExtra("id","" +productId);
                        resultCode = 14007;
                        break;
                    // For an unknown caller the screen closes without calling setResult.
                    default:
                        AppManager.getInstance().finishActivity(this);
                        return;
                }
                // setResult must come before finishing so the caller's onActivityResult sees this
                // code and data.
                setResult(resultCode,intentBack);
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }
}
