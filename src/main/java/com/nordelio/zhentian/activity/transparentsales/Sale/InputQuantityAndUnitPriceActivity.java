/*
 * Collects the quantity, weight, unit price and extra fee for one product line of a sale, keeps a
 * running total, and returns the values to the calling screen as an activity result. onCreate
 * reads the launching intent through applyIntentExtras, fills the fields, and only then attaches
 * four text watchers. Each watcher validates its field and calls calculateTotal, which rereads all
 * four fields into the shared string fields and rewrites totalMoney. In per-piece mode (type "1")
 * the weight field is disabled and filled from quantity times scale. Two dialogs can write net
 * weight or fee back into the fields, and the confirm and delete buttons set the result and finish
 * the screen.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseActivity;
import com.valdelio.commlibrary.utils.StringUtil;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesBillingProduct;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;
import com.nordelio.zhentian.myutils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * Screen reached from two callers, told apart by the "frome" extra; most behaviour below branches
 * on that value and on the sale type.
 */
public class InputQuantityAndUnitPriceActivity extends BaseActivity {
    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.ed_numbers_inputquantityandunitprice)
    EditText edNumbers;
    @BindView(R.id.ed_weightnumbers_inputquantityandunitprice)
    EditText edWeightnumbers;
    @BindView(R.id.ed_unit_numbers_inputquantityandunitprice)
    EditText edUnitNumbers;
    @BindView(R.id.tv_unit_price_name_inputquantityandunitprice)
    TextView tvUnitPriceName;
    @BindView(R.id.tv_cost_inputquantityandunitprice)
    EditText tvCost;
    @BindView(R.id.bt_sure_inputquantityandunitprice)
    Button btSureInputquantityandunitprice;
    @BindView(R.id.tv_total_amount_inputquantityandunitprice)
    TextView tvTotalAmount;
    @BindView(R.id.tv_weight_unit)
    TextView tvWeightUnit;

    /**
     * Sale type from the "type" extra; "1" means priced per piece (元/件) with weight derived from
     * quantity, and any other value means priced per Kg using the typed weight.
     */
    String saleType;
    String unit;
    String productName;
    /**
     * Weight per piece, used only in type "1" to turn a quantity into a weight; taken from the
     * intent or computed from the edited row.
     */
    double scale;
    String productId;
    String specId;
    String orderSn;
    String conProductId;
    /**
     * Name of the calling screen; it picks which extras are read, which extras go back, and what
     * the delete button does.
     */
    String source;
    /**
     * Text of the quantity, weight, price and fee fields as of the last read; calculateTotal
     * refreshes all four, so they follow the fields rather than only the intent.
     */
    String number;
    String price;
    /**
     * Row index of the edited sale line, sent back unchanged so the caller can update or remove
     * that row.
     */
    int position;

    String weight;
    /**
     * Total as an unformatted string such as "35.0"; it is formatted only when shown.
     */
    String totalMoney = "0.00";
    /**
     * Fee of the edited row; it stays "0.00" when the caller does not send one, which leaves the
     * fee field blank.
     */
    String fee = "0.00";

    String remainNumber;
    String remainWeight;
    private DialogSaleMoney moneyDialog;
    private DialogSaleWeight weightDialog;
    /**
     * Fee text sent back on confirm.
     */
    String cost;
    String spec;

    /**
     * Redraws the total label from totalMoney for any message it receives.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvTotalAmount.setText("￥" + StringUtil.formatMoney(2,totalMoney));
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_quantity_and_unit_price);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        tvNameTitle.setText("输入数量与单价");

        Intent intent = getIntent();
        // The extra key is spelled "frome"; the result intent uses the same spelling, so both
        // sides must match.
        source = intent.getStringExtra("frome");
        applyIntentExtras(source,intent);
        tvTotalAmount.setText("￥" + StringUtil.formatMoney(2,totalMoney));
        // Repeats the fee prefill after applyIntentExtras because it must also cover the default
        // "0.00" case, where the field is left blank so the hint shows.
        if (fee.equals("0.00")){
            tvCost.setText("");
        }else {
            tvCost.setText(fee);
            StringUtil.MoveCursorToEnd(tvCost,fee);
        }

        tvWeightUnit.setText("Kg");

        // This local unit is only for the title text; the field unit taken from the intent is what
        // goes back in the result.
        String unit = "Kg";
        if (saleType.equals("1")){
            unit = "件";
            tvUnitPriceName.setText("元/件");
        }else {
            tvUnitPriceName.setText("元/Kg");
        }
        String spec = "";
        // Maps the spec id to a display label; any id outside 0 to 6 leaves the label empty, so
        // the title shows "[]".
        switch (specId){
            case "0":
                spec = "大";

                break;
            case "1":
                spec = "中";

                break;
            case "2":
                spec = "小";
                break;
            case "3":
                spec = "A";
                break;
            case "4":
                spec = "B";

                break;
            case "5":
                spec = "精";
                break;
            case "6":
                spec = "统";
                break;
        }

        tvProductName.setText(productName + "[" + unit + "] [" + spec + "]");

//        给数量EditText 设置监听
        edNumbers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int before) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    number = edNumbers.getText().toString();
                    //        判断是否是录入两位小数，并且不能为文字
                    Pattern p = Pattern.compile("^([1-9][0-9]*)+([\\.][0-9]{0,2})?$");
                    Matcher m = p.matcher(number);
                    if (m.matches()) {
                        if (saleType.equals("1")){
                            // Example: quantity "3" with scale 2.5 gives a weight of 7.5. Setting
                            // the disabled weight field still fires the weight watcher, so the
                            // total is recomputed there as well.
                            double weight = StringUtil.toDouble(number) * scale;
                            edWeightnumbers.setText(StringUtil.formatMoney(0,weight));
                            StringUtil.MoveCursorToEnd(edWeightnumbers,weight + "");
//                            计算总价
                                calculateTotal();
                            if (totalMoney == null || totalMoney.isEmpty()){
                                totalMoney = "0.00";
                            }
                            tvTotalAmount.setText("￥" + StringUtil.formatMoney(2,totalMoney));
                        }
                    } else {

                        // An invalid or cleared quantity in per-piece mode also clears the derived
                        // weight and shows a zero total, so a stale amount is never displayed.
                        if (saleType.equals("1")){
                            edWeightnumbers.setText("");
                            String s1 = "0.00";
                            tvTotalAmount.setText("￥" + s1);
                        }
                        // Clearing the field is not treated as an error, so no toast appears while
                        // the user deletes the text to start again.
                        if (!number.isEmpty()){
                            ToastUtils.getInstance().show(InputQuantityAndUnitPriceActivity.this,"请正确输入数量！");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
//        给重量EditText 设置监听
        edWeightnumbers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int before) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    weight = edWeightnumbers.getText().toString();
                    //        判断是否是录入两位小数，并且不能为文字
                    Pattern p = Pattern.compile("^([1-9][0-9]*)+([\\.][0-9]{0,2})?$");
                    Matcher m = p.matcher(weight);
                    if (m.matches()) {
                        //                            确定重量改变了,所以要更新总价,
                        //            根据单价和数量(或重量)来计算，并设置tvTotalAmount
                        calculateTotal();
                        if (totalMoney == null || totalMoney.isEmpty()){
                            totalMoney = "0.00";
                        }
                        tvTotalAmount.setText("￥" + StringUtil.formatMoney(2,totalMoney));
                    } else {

                        if (!weight.isEmpty()){
                            ToastUtils.getInstance().show(InputQuantityAndUnitPriceActivity.this,"请正确输入重量！");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
//        给单价EditText 设置监听
        edUnitNumbers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int before) {

            }

            @Override
            public void afterTextChanged(Editable s) {
//                执行计算

                price = edUnitNumbers.getText().toString();
                //        判断是否为最多三位小数的数字
                Pattern p = Pattern.compile("^([1-9][0-9]*)+([\\.][0-9]{0,3})?$|^([0-9])+([\\.][0-9]{0,3})?$");
                Matcher m = p.matcher(price);
                if (m.matches()) {
                    try {
                        calculateTotal();

                        //            判断是否为null
                        if (totalMoney == null || totalMoney.isEmpty()){
                            totalMoney = "0.00";
                        }
                        tvTotalAmount.setText("￥" + StringUtil.formatMoney(2,totalMoney));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On an invalid price the total is not recomputed, so the label keeps the last
                    // valid amount.
                    ToastUtils.getInstance().show(InputQuantityAndUnitPriceActivity.this,"请正确输入单价！");
                }
            }
        });
//        给费用EditText 设置监听
        tvCost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int before) {

            }

            @Override
            public void afterTextChanged(Editable s) {
//                执行计算

                cost = tvCost.getText().toString();
                //        判断是否为最多三位小数的数字
                Pattern p = Pattern.compile("^([1-9][0-9]*)+([\\.][0-9]{0,3})?$|^([0-9])+([\\.][0-9]{0,3})?$");
                Matcher m = p.matcher(cost);
                // A valid change here is what updates cost before confirm, since calculateTotal
                // copies the field into cost.
                if (cost.isEmpty() || m.matches()) {
                    try {
                        calculateTotal();

                        //            判断是否为null
                        if (totalMoney == null || totalMoney.isEmpty()){
                            totalMoney = "0.00";
                        }
                        tvTotalAmount.setText("￥" + StringUtil.formatMoney(2,totalMoney));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.getInstance().show(InputQuantityAndUnitPriceActivity.this,"请正确输入费用！");
                }
            }
        });
    }

    private void applyIntentExtras(String fromSource, Intent intent) {
        // Any other source value reads no extras, and specId and saleType stay null.
        switch (fromSource) {
            case "SelectedVarietiesActivity":
                orderSn = intent.getStringExtra("order_sn");
                conProductId = intent.getStringExtra("con_product_id");
                productId = intent.getStringExtra("product_id");
                specId = intent.getStringExtra("spec_id");
                saleType = intent.getStringExtra("type");
                unit = intent.getStringExtra("unit");
                productName = intent.getStringExtra("product_name");
                remainNumber = intent.getStringExtra("remain_number");
                remainWeight = intent.getStringExtra("remain_weight");
                scale = intent.getDoubleExtra("scale", 0.);
                // New lines from the product picker in per-piece mode get their weight only from
                // quantity times scale.
                if (saleType.equals("1")) {
                    edWeightnumbers.setEnabled(false);
                }
                break;
            case "SalesBillingActivity":
                orderSn = intent.getStringExtra("order_sn");
                conProductId = intent.getStringExtra("con_product_id");
                productId = intent.getStringExtra("product_id");
                specId = intent.getStringExtra("spec_id");
                saleType = intent.getStringExtra("type");
                unit = intent.getStringExtra("unit");
                productName = intent.getStringExtra("product_name");
                number = intent.getStringExtra("number");
                weight = intent.getStringExtra("weight");
                price = intent.getStringExtra("price");
                totalMoney = intent.getStringExtra("total_money");
                fee = intent.getStringExtra("fee");
                // The row's fee goes back unchanged when only the quantity is edited.
                cost = fee;
                if (fee.equals("0.00")) {
                    tvCost.setText("");
                } else {
                    tvCost.setText(fee);
                    StringUtil.MoveCursorToEnd(tvCost, fee);
                }
                if (saleType.equals("1")){
                    // Example: weight "50" and number "4" give 200.0; that product becomes spec
                    // only when the "guige" extra is absent.
                    Double result = 0.0;
                    try {
                        result = Double.valueOf(weight) * Double.valueOf(number);
                    }catch (Exception e){
                    }
                    spec = intent.getStringExtra("guige");
                    if (spec == null){
                        spec = result+"";
                    }
                    // The row's weight per piece, so a new quantity derives its weight.
                    scale = StringUtil.toDouble(weight) / StringUtil.toDouble(number);
                    edWeightnumbers.setEnabled(false);
                    tvWeightUnit.setCompoundDrawables(null,null,null,null);
                }

                // These setText calls run before onCreate attaches the watchers, so prefilling
                // does not recompute the total or show validation toasts; the caller's total_money
                // is shown as given.
                position = intent.getIntExtra("position", 0);
                edNumbers.setText(number);
                StringUtil.MoveCursorToEnd(edNumbers,edNumbers.getText().toString());
                edWeightnumbers.setText(StringUtil.formatMoney(0,weight));
                StringUtil.MoveCursorToEnd(edWeightnumbers,edWeightnumbers.getText().toString());
                edUnitNumbers.setText(price);
                StringUtil.MoveCursorToEnd(edUnitNumbers,edUnitNumbers.getText().toString());
                tvTotalAmount.setText("￥" + StringUtil.formatMoney(2,totalMoney));
                break;
        }
    }

    /**
     * One handler for back, fee dialog, weight dialog, delete and confirm clicks.
     */
    @OnClick({R.id.bt_delete_inputquantityandunitprice, R.id.bt_sure_inputquantityandunitprice, R.id.imv_actionbar_left_back, R.id.tv_money_dialog, R.id.tv_weight_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.tv_money_dialog:
                showFeeDialog();
                break;
            case R.id.tv_weight_unit:
                // In per-piece mode the weight comes from quantity times scale, so the weight
                // dialog is not offered.
                if (!"1".equals(saleType)){
                    showQuantityDialog();
                }
                break;
            case R.id.bt_delete_inputquantityandunitprice:
                // From the product picker, delete only closes the screen without setting a result;
                // from the billing screen it asks for confirmation first.
                switch (source){
                    case "SelectedVarietiesActivity":
                        AppManager.getInstance().finishActivity(this);
                        break;
                    case "SalesBillingActivity":
                        showDeleteDialog();
                        break;
                }
                break;
            case R.id.bt_sure_inputquantityandunitprice:

                Log.i("InputQuantityAndUnitPri", "onViewClicked: " + price);
                // The checks run in the order price, weight, quantity, and each must be non-empty
                // and parse to a non-zero value; text that is no number, such as ".", counts as 0.
                // "12." parses as 12.0.
                if (price != null && !price.isEmpty() && StringUtil.toDouble(price) != 0.0) {
                    if (weight != null && !weight.isEmpty() && StringUtil.toDouble(weight) != 0.0) {
                        if (number != null && !number.isEmpty() && StringUtil.toDouble(number) != 0.0) {
                            Intent intent = new Intent();
                            // cost starts as the edited row's fee and then follows the fee field
                            // as of the last recalculation (fee watcher or calculateTotal).
                            intent.putExtra("fee", cost);
                            intent.putExtra("number",number);
                            intent.putExtra("weight",weight);
                            intent.putExtra("price",price);
                            intent.putExtra("money_total",totalMoney);
                            switch (source){
                                case "SelectedVarietiesActivity":

                                    intent.putExtra("order_sn", orderSn);
                                    intent.putExtra("con_product_id", conProductId);
                                    intent.putExtra("product_id", productId);
                                    intent.putExtra("spec_id", specId);
                                    intent.putExtra("type", saleType);
                                    intent.putExtra("unit", unit);
                                    intent.putExtra("product_name", productName);
                                    intent.putExtra("remain_number", remainNumber);
                                    intent.putExtra("remain_weight", remainWeight);
                                    intent.putExtra("frome", "SelectedVarietiesActivity");
                                    // Result code 16031 goes to the picker flow, which receives
                                    // the full product identity along with the entered values.
                                    setResult(16031, intent);
                                    AppManager.getInstance().finishActivity(this);
                                    break;
                                case "SalesBillingActivity":
                                    // type_dele 0 marks an update of the row at position; the
                                    // delete dialog sends -1 with the same result code 16024.
                                    intent.putExtra("type_dele", 0);
                                    intent.putExtra("position",position);

                                    setResult(16024, intent);
                                    AppManager.getInstance().finishActivity(this);
                                    break;
                                default:
                                    AppManager.getInstance().finishActivity(this);
                                    break;
                            }

                        } else {
                            ToastUtils.getInstance().show(this,"数量不能为0,请输入价格");
                        }
                    } else {
                        ToastUtils.getInstance().show(this,"重量不能为0,请输入价格");
                    }
                } else {
                    ToastUtils.getInstance().show(this,"价格不能为0,请输入价格");
                }
                break;
        }
    }

    private void showQuantityDialog() {
        String error = "";
        boolean hasError = false;
        // The weight dialog needs a quantity first; "0" is refused, but text such as "0.0" passes
        // this check.
        if (TextUtils.isEmpty(number) ||number.equals("0")) {
            error = "请输入数量";
            hasError = true;
        }
        if (hasError) {
            ToastUtil.showShort(this, error);
            return;
        }
        weightDialog = new DialogSaleWeight();
        // The dialog takes a whole count, so a quantity with decimals goes through
        // StringUtil.toInt before it is passed on.
        weightDialog.setCount( StringUtil.toInt(number));
        weightDialog.setProductKey(conProductId);
        weightDialog.show(getSupportFragmentManager(), DialogSaleWeight.class.getSimpleName());
        weightDialog.setListener(new DialogSaleWeight.OnSaleWeightListener() {
            @Override
            public void onProductSaved(@NotNull SalesBillingProduct product) {
                // Writing the net weight into the field fires the weight watcher, which validates
                // it and recomputes the total.
                edWeightnumbers.setText(StringUtil.formatMoney(1,product.getNetWeight()));
                StringUtil.MoveCursorToEnd(edWeightnumbers,edWeightnumbers.getText().toString());
            }
        });
    }

    private void showFeeDialog() {
        String error = "";
        boolean hasError = false;
        // The fee dialog needs a weight first, using the weight as of the last field read.
        if (TextUtils.isEmpty(weight)||weight.equals("0")) {
            error = "请输入重量";
            hasError = true;
        }

        if (hasError) {
            ToastUtil.showShort(this, error);
            return;
        }
        moneyDialog = new DialogSaleMoney();
        // Quantity, weight and the product key are passed in before show so the dialog can work
        // out the fee.
        moneyDialog.setQuantity( StringUtil.toInt(number));
        moneyDialog.setWeight( StringUtil.toDouble(weight));
        moneyDialog.setProductKey(conProductId);
        moneyDialog.show(getSupportFragmentManager(), DialogSaleMoney.class.getSimpleName());
        moneyDialog.setListener(new DialogSaleMoney.OnSaleMoneyListener() {
            @Override
            public void onProductSaved(@NotNull SalesBillingProduct product) {
                // Setting the fee field fires the fee watcher, which recomputes the total and
                // updates cost.
                tvCost.setText(StringUtil.formatMoney(2,product.getOtherFee()));
                StringUtil.MoveCursorToEnd(tvCost,tvCost.getText().toString());
            }
        });
    }

    /*
    计算总价：按件销售时为单价×数量，否则为单价×重量，再加上费用
     */
    public void calculateTotal(){
        // Reads all four fields at each call, so the result never depends on which watcher fired
        // or in what order.
        price = edUnitNumbers.getText().toString();
        number = edNumbers.getText().toString();
        weight = edWeightnumbers.getText().toString();
        cost = tvCost.getText().toString();

        double price1 = 0.;
        double number1 = 0.;
        double weight1 = 0.;
        double cost1 = 0.;

        // Each parse is separate: empty or non-numeric text counts as 0 without affecting the
        // other values, and "12." parses as 12.0.
        try {
           price1 =  Double.valueOf(price);
        }catch (Exception e){
        }
        try {
            number1 =  Double.valueOf(number);
        }catch (Exception e){
        }
        try {
            weight1 =  Double.valueOf(weight);
        }catch (Exception e){
        }
        try {
            cost1 =  Double.valueOf(cost);
        }catch (Exception e){
        }

        double result = 0;
        // Example: price 10, quantity 3, fee 5 in type "1" gives 35.0; in weight mode, price 8.5
        // and weight 20 with no fee give 170.0.
        if (saleType.equals("1")){
             result = price1 * number1 ;
        }else {
             result = price1 * weight1 ;
        }
        result += cost1;
        // Stored unrounded; watchers format it to two places only for display.
        totalMoney = result + "";
    }

    /*
    自定义删除的Dialog
     */
    public void showDeleteDialog() {
        final CustomDialog mCustomDialog = new CustomDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dailog_sure_quit_group_informationg, null, false);
        TextView tv_biaoti = (TextView) dialogView.findViewById(R.id.tv_biaoti);
        tv_biaoti.setText("系统提示");//设置标题内容
        TextView tv_tishineirogn = (TextView) dialogView.findViewById(R.id.tv_tishineirogn);
        tv_tishineirogn.setText("       是否删除本产品，删除后本产品将不会出现在销售单上。");//设置提示内容

        dialogView.findViewById(R.id.img_close_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.bt_cancel_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.bt_sure_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                // type_dele -1 tells the billing screen to remove the row at position instead of
                // updating it.
                intent.putExtra("type_dele",-1);
                intent.putExtra("position",position);

                setResult(16024, intent);
                mCustomDialog.dismiss();
                AppManager.getInstance().finishActivity(InputQuantityAndUnitPriceActivity.this);
            }
        });
        mCustomDialog.setContentView(dialogView);
        mCustomDialog.show();

//                    设置Dialog宽度
        Window dialogWindow = mCustomDialog.getWindow();
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width is set after show, at 85% of the display width, e.g. 918 px on a 1080 px wide
        // screen.
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        dialogWindow.setAttributes(p);
    }
}
