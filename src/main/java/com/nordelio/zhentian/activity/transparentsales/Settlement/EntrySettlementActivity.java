/*
 * Lets the user type three fees, keeps their sum on screen as each one changes, and returns the
 * values to the screen that opened it. A text watcher on each field parses that field, stores the
 * accepted amount in its fee variable and recomputes totalFee from all three. These variables are
 * the state the watchers and the confirm button share. The type extra picks the labels for the
 * first two rows. Confirming puts the three fees and the total into the result Intent with result
 * code 16071, while the back arrow finishes with no result set.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.AppManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EntrySettlementActivity extends Activity {


    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.ed_daimaifei)
    EditText edDaimaifei;
    @BindView(R.id.ed_daidianfei)
    EditText edDaidianfei;
    @BindView(R.id.ed_qitafei)
    EditText edQitafei;
    /**
     * Shows totalFee; rewritten by every watcher right after it updates its own fee.
     */
    @BindView(R.id.heji)
    TextView heji;
    @BindView(R.id.tv_lu_frist)
    TextView tvLuFrist;
    @BindView(R.id.tv_sendce)
    TextView tvSendce;

    /**
     * Each fee holds the accepted value now in its field, or 0 while the field is empty or holds
     * rejected text. All start at 0 so the total is valid before anything is typed.
     */
    double daimaifeiFee = 0;//代卖费
    double daidianfeiFee = 0;//代垫费
    double qitafeiFee = 0;//其他费
    /**
     * Only the watchers assign this, always as the sum of the three fees; before the first edit it
     * is 0, like them.
     */
    double totalFee = 0;//合计
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_settlement);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        // A "type" extra equal to "1" labels the first two rows 进场费 and 装卸费, and any other value
        // gives 代卖费 and 代垫运费. Only the labels change; the fields and result keys stay the same.
        if (getIntent().getStringExtra("type").equals("1")){
            tvLuFrist.setText("进场费");
            tvSendce.setText("装卸费");
        }else {
            tvLuFrist.setText("代卖费");
            tvSendce.setText("代垫运费");
        }
        //电话键盘输入
        edDaimaifei.setInputType(InputType.TYPE_CLASS_PHONE);
        // The phone input type shows a numeric pad but still allows characters such as + or *,
        // which the pattern then rejects.
        edDaidianfei.setInputType(InputType.TYPE_CLASS_PHONE);
        edQitafei.setInputType(InputType.TYPE_CLASS_PHONE);
        // Each watcher does its work in afterTextChanged; the other two callbacks are left empty.
        edDaimaifei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only text that starts with a nonzero digit and has at most two places after the
                // separator sets the fee, e.g. "12.5" gives 12.5. Empty or rejected text, such as
                // "0", sets it to 0, so the total no longer counts a value that was cleared.
                String traineeCertificate = edDaimaifei.getText().toString().trim();
                daimaifeiFee = 0;
                if (traineeCertificate != null && !traineeCertificate.isEmpty()) {
                    // Worked cases: "12.5" and "7" match. "12.345" has three decimals and "0.5"
                    // starts with 0, so both leave the fee at 0.
                    String certificatnumber = "^([1-9][0-9]*)+(\\.[0-9]{1,2})?$";
                    Pattern patternphone = Pattern.compile(certificatnumber);
                    Matcher matcherphone = patternphone.matcher(traineeCertificate);
                    if (matcherphone.matches()) {

                        // The pattern admits only digits and at most one dot followed by one or
                        // two digits, so Double.valueOf cannot fail here.
                        daimaifeiFee = Double.valueOf(traineeCertificate);
                    }
                }
                // Example: fields holding 12.5, 3 and nothing give 12.5 + 3.0 + 0.0 = 15.5.
                totalFee = daimaifeiFee + daidianfeiFee + qitafeiFee;
                // Appending to "" prints the double with its decimal part, so a total of 3 shows
                // as "3.0".
                heji.setText(totalFee + "");


            }
        });
        edDaidianfei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same acceptance rule as the 代卖费 field; empty or rejected text counts as 0.
                String traineeCertificate = edDaidianfei.getText().toString().trim();
                daidianfeiFee = 0;
                if (traineeCertificate != null && !traineeCertificate.isEmpty()) {
                    String certificatnumber = "^([1-9][0-9]*)+(\\.[0-9]{1,2})?$";
                    Pattern patternphone = Pattern.compile(certificatnumber);
                    Matcher matcherphone = patternphone.matcher(traineeCertificate);
                    if (matcherphone.matches()) {

                        daidianfeiFee = Double.valueOf(traineeCertificate);
                    }
                }
                // Reads the other two fees as their watchers last stored them, so the total
                // matches all three fields whichever one changed.
                totalFee = daimaifeiFee + daidianfeiFee + qitafeiFee;
                heji.setText(totalFee + "");
            }
        });
        edQitafei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same acceptance rule as the 代卖费 field; empty or rejected text counts as 0.
                String traineeCertificate = edQitafei.getText().toString().trim();
                qitafeiFee = 0;
                if (traineeCertificate != null && !traineeCertificate.isEmpty()) {
                    String certificatnumber = "^([1-9][0-9]*)+(\\.[0-9]{1,2})?$";
                    Pattern patternphone = Pattern.compile(certificatnumber);
                    Matcher matcherphone = patternphone.matcher(traineeCertificate);
                    if (matcherphone.matches()) {

                        qitafeiFee = Double.valueOf(traineeCertificate);
                    }
                }
                totalFee = daimaifeiFee + daidianfeiFee + qitafeiFee;
                heji.setText(totalFee + "");
            }
        });
    }



    /**
     * Both handled ids end by finishing the activity; any other id returns early and leaves it
     * open.
     */
    @OnClick({R.id.imv_actionbar_left_back, R.id.bt_sure_chiccefriend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back finishes without calling setResult, so the caller gets no fee extras from this
            // path.
            case R.id.imv_actionbar_left_back:
                break;
            case R.id.bt_sure_chiccefriend:
                // Extras carry doubles under keys d, dd, q and j for the three fees and the total;
                // an empty or rejected field is sent as 0.
                Intent intent=new Intent();
                intent.putExtra("d",daimaifeiFee);
                intent.putExtra("dd",daidianfeiFee);
                intent.putExtra("q",qitafeiFee);
                intent.putExtra("j",totalFee);
                // 16071 is the result code the opener must check to read these extras.
                setResult(16071,intent);
                break;
            default:
                return;
        }
        // Closing goes through AppManager, the same manager this activity was added to in
        // onCreate.
        AppManager.getInstance().finishActivity(this);
    }
}
