/*
 * Collects a driver's details and the shipping charges, then returns them to the caller. onCreate
 * prefills the fields from the launching Intent's extras. It also attaches two identical text
 * watchers that recompute the balance (freight minus prepay) into finishMoney and tvFinishMoney
 * whenever either money field changes. onClick validates the fields in order and stops at the
 * first failure with a toast. On success it packs the values into a result Intent with result code
 * 1507 and falls through into the back-button case, so the screen is removed the same way as
 * pressing back.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddDriverInformationActivity extends BaseTitleActivity implements View.OnClickListener {

    @BindView(R.id.ed_driver_name_add_driver_information)
    EditText edDriverName;
    @BindView(R.id.ed_phone_add_driver_information)
    EditText edPhone;
    @BindView(R.id.ed_spare_phone_add_driver_information)
    EditText edSpare;
    @BindView(R.id.ed_car_number_add_driver_information)
    EditText edCarNumber;
    @BindView(R.id.ed_freight_add_driver_information)
    EditText edFreight;
    @BindView(R.id.ed_prepaid_asset_add_driver_information)
    EditText edPrepaidAsset;
    @BindView(R.id.tv_finish_money_add_driver_information)
    TextView tvFinishMoney;
    @BindView(R.id.bt_sure_add_driver_information)
    Button btSure;

    /**
     * Working copies of the field values. They are filled first from the Intent extras, then
     * overwritten from the EditTexts by the watchers and by onClick. driverId is sent back in the
     * result exactly as it stands.
     */
    String driverId;
    String driverName;
    String driverPhone;
    String sparePhone;
    String licensePlate;
    String freight;
    String prepay;

    /**
     * The balance shown in tvFinishMoney. Only the text watchers assign it, and onClick refuses to
     * save when it is negative.
     */
    double finishMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_driver_information);
        AppManager.getInstance().addActivity(this);
        // The head bar's back button and right image button both report to this activity's
        // onClick, so headBackButton is handled there alongside the confirm button.
        this.getBaseHeadView().showTitle("司机信息")
                .showBackButton(this)
                .showHeadRightImageButton(R.drawable.scan_code,this);
        Intent intent = getIntent();
        driverName = intent.getStringExtra("driver_name");
        driverPhone = intent.getStringExtra("driver_phone");
        sparePhone = intent.getStringExtra("spare_phone");
        licensePlate = intent.getStringExtra("license_plate");
        freight = intent.getStringExtra("freight");
        prepay = intent.getStringExtra("prepay");
        // Each prefilled field gets its cursor moved to the end of the text. A missing extra
        // leaves that field empty.
        if (driverName!=null) {
            edDriverName.setText(driverName);
            edDriverName.setSelection(driverName.length());
        }
        if (driverPhone!=null) {
            edPhone.setText(driverPhone);
            edPhone.setSelection(driverPhone.length());
        }
        if (sparePhone!=null) {
            edSpare.setText(sparePhone);
            edSpare.setSelection(sparePhone.length());
        }
        if (licensePlate!=null) {
            edCarNumber.setText(licensePlate);
            edCarNumber.setSelection(licensePlate.length());
        }
        if (freight!=null) {
            edFreight.setText(freight);
            edFreight.setSelection(freight.length());
        }
        if (prepay!=null) {
            edPrepaidAsset.setText(prepay);
            edPrepaidAsset.setSelection(prepay.length());
        }
        // Sets the initial balance from the extras; freight 100 and prepay 30 show 70.0. If
        // Double.valueOf cannot parse either value, the exception is swallowed and the label stays
        // unchanged.
        if (freight!=null&&prepay!=null) {
            try {
                double f = Double.valueOf(freight);
                double p = Double.valueOf(prepay);
                double m = f-p;
                tvFinishMoney.setText(""+m);
            } catch (Exception e) {
            }
        }


        edFreight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                freight = edFreight.getText().toString().trim();
                // Matches a positive amount with at most two decimals whose first digit is 1-9. So
                // 120.5 and 12. match, while 0.5, 012 and 1.234 do not.
                String regex="^([1-9][0-9]*)+([\\.][0-9]{0,2})?$";
                Pattern pattern = Pattern.compile(regex);
                Matcher isFreightMoney = pattern.matcher(freight);
                double freightMoney=0.0;
                // A non-matching value counts as 0, and the toast is skipped for an empty field so
                // clearing it is silent. This runs on every keystroke, so partial input that does
                // not yet match, such as a leading 0, also raises the toast.
                if (isFreightMoney.matches()) {
                    freightMoney = Double.valueOf(freight);
                } else {
                    if (!freight.isEmpty())
                        ToastUtils.getInstance().show(AddDriverInformationActivity.this,"运费输入错误");
                }

                prepay=edPrepaidAsset.getText().toString().trim();
                Matcher isPrepayMoney = pattern.matcher(prepay);
                double prepayMoney = 0.0;
                if (isPrepayMoney.matches()){
                    prepayMoney = Double.valueOf(prepay);
                }else {
                    if (!prepay.equals(""))
                        ToastUtils.getInstance().show(AddDriverInformationActivity.this,"预付运费输入错误");
                }

                // For example, freight 120.5 and prepay 20 give 100.5. Freight abc and prepay 20
                // give -20.0, after a toast for the freight.
                finishMoney = freightMoney-prepayMoney;
                tvFinishMoney.setText(""+finishMoney);
            }
        });
        // Performs the same computation as the freight watcher, so editing either field refreshes
        // the balance from both current values.
        edPrepaidAsset.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                freight = edFreight.getText().toString().trim();
                String regex="^([1-9][0-9]*)+([\\.][0-9]{0,2})?$";
                Pattern pattern = Pattern.compile(regex);
                Matcher isFreightMoney = pattern.matcher(freight);
                double freightMoney=0.0;
                if (isFreightMoney.matches()) {
                    freightMoney = Double.valueOf(freight);
                } else {
                    if (!freight.isEmpty())
                        ToastUtils.getInstance().show(AddDriverInformationActivity.this,"运费输入错误");
                }

                prepay=edPrepaidAsset.getText().toString().trim();
                Matcher isPrepayMoney = pattern.matcher(prepay);
                double prepayMoney = 0.0;
                if (isPrepayMoney.matches()){
                    prepayMoney = Double.valueOf(prepay);
                }else {
                    if (!prepay.equals(""))
                        ToastUtils.getInstance().show(AddDriverInformationActivity.this,"预付运费输入错误");
                }

                finishMoney = freightMoney-prepayMoney;
                tvFinishMoney.setText(""+finishMoney);
            }
        });
    }

    /**
     * ButterKnife binds only the confirm button to this method. The head back button reaches it
     * through showBackButton(this).
     */
    @OnClick(R.id.bt_sure_add_driver_information)
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_sure_add_driver_information:
                driverName = edDriverName.getText().toString().trim();
                if (driverName.isEmpty()){
                    ToastUtils.getInstance().show(this,"请输入司机名字！");
                    return;
                }
                driverPhone = edPhone.getText().toString().trim();
                // Accepts exactly 11 digits: a 1, then one of 3-9, then nine more digits.
                // 13812345678 passes; 12812345678 and 10-digit numbers fail.
                if (!Pattern.compile("^1[3456789]\\d{9}$").matcher(driverPhone).matches()){
                    ToastUtils.getInstance().show(this,"请输入正确输入11 位手机号码！");
                    return;
                }
                // finishMoney comes from the last watcher run. A prepay larger than the freight
                // leaves it negative and blocks saving here.
                if (finishMoney<0){
                    ToastUtils.getInstance().show(this,"预付金额不能大于运输费用！");
                    return;
                }
                sparePhone = edSpare.getText().toString().trim();
                // The spare phone is optional. Only a non-empty value has to pass the same
                // mobile-number pattern.
                if (!sparePhone.isEmpty()&&!Pattern.compile("^1[3456789]\\d{9}$").matcher(sparePhone).matches()){
                    ToastUtils.getInstance().show(this,"请输入正确输入11 位备用手机号手机号码！");
                    return;
                }
                licensePlate = edCarNumber.getText().toString().trim();
                if (licensePlate.isEmpty()){
                    ToastUtils.getInstance().show(this,"请输入车牌号码！");
                    return;
                }
                freight=edFreight.getText().toString().trim();
                if (freight.isEmpty()||freight.charAt(0)=='\0'){
                    ToastUtils.getInstance().show(this,"请输入运输费用！");
                    return;
                }
                if (!Pattern.compile("^([1-9][0-9]*)+([\\.][0-9]{0,2})?$").matcher(freight).matches()){
                    ToastUtils.getInstance().show(this,"运费输入错误");
                    return;
                }
                prepay= edPrepaidAsset.getText().toString().trim();
                // An empty prepay is sent as 0. Zero forms such as 0, 00, 0.0 and 0.00 pass the
                // first pattern, because the positive-amount pattern rejects a leading 0. Anything
                // else must be a positive amount with at most two decimals.
                if (prepay.isEmpty()) prepay="0";
                if (!prepay.matches("^0+(\\.0{0,2})?$")&&!Pattern.compile("^([1-9][0-9]*)+([\\.][0-9]{0,2})?$").matcher(prepay).matches()){
                    ToastUtils.getInstance().show(this,"预付运费输入错误");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("driver_id", driverId);
                intent.putExtra("driver_name", driverName);
                intent.putExtra("driver_phone", driverPhone);
                intent.putExtra("spare_phone", sparePhone);
                intent.putExtra("license_plate", licensePlate);
                intent.putExtra("freight", freight);
                intent.putExtra("prepay", prepay);
                // The extras use the same keys that onCreate reads, so the screen can be reopened
                // prefilled with its own result.
                setResult(1507, intent);
                // falls through: close the screen once the result is set
            case R.id.headBackButton:
                // Reached both after a successful confirm and on back. A validation failure
                // returns earlier and never gets here.
                AppManager.getInstance().removeActivity(this);
                break;
            default:
                break;
        }
    }
}
