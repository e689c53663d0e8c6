/*
 * Resets a forgotten password by phone number and verification code. Tapping the code button
 * checks the number against an 11-digit mobile pattern, asks PasswordPresenter to send a code and
 * starts a 60-second countdown on a worker thread. countdownHandler shows the remaining seconds on
 * the main thread. Submitting checks that both password fields match, then sends phone, code and
 * new password. Results come back through ResultCallback; on success every activity is closed,
 * login opens, and stored login data are cleared apart from the phone number.
 */
package com.nordelio.zhentian.activity.mine.systemseting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.login.LoginActivity;
import com.nordelio.zhentian.activity.mine.systemseting.presenter.PasswordPresenter;
import com.nordelio.zhentian.activity.mine.systemseting.callback.ResultCallback;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.myutils.AppPreferences;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindPassMainActivity extends BaseTitleActivity implements ResultCallback{
    @BindView(R.id.ed_phone_findpass)
    EditText edPhoneFindpass;
    @BindView(R.id.ed_yanzhengma_findpass)
    EditText edYanzhengma;
    @BindView(R.id.img_huoquyanzhengma)
    Button img_yanzheng;
    @BindView(R.id.ed_frist_pass)
    EditText edFristPass;
    @BindView(R.id.ed_tow_pass)
    EditText edTowPass;
    @BindView(R.id.bt_finish_finpActivity)
    Button btFinish;

    /**
     * Both come from the launching intent's "imei" and "phone_model" extras and are passed
     * unchanged with each code request.
     */
    String imei;
    String phoneModel;
    /**
     * Set when a code request starts; cleared when the countdown reaches 0, when the countdown
     * thread ends, or in onFailure for any what other than 1.
     */
    boolean isCodeSending;//判断验证码是否正发送到服务器
    boolean isSubmitting;//判断是否正在提交修改到服务器
    PasswordPresenter presenter=null;

    /**
     * arg1 carries the seconds left; 0 restores the button's label and lets the code be requested
     * again.
     */
    Handler countdownHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int num=msg.arg1;
            if(num==0){
                isCodeSending=false;
                img_yanzheng.setText("获取验证码");
            }else{
                img_yanzheng.setText(num+"s");
            }
        }
    };

    private void setupListeners(){
        getBaseHeadView().showTitle("找回密码").showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishActivity(FindPassMainActivity.this);
            }
        });

        //点击获取验证码
        img_yanzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pho= edPhoneFindpass.getText().toString().trim();
                // Requires exactly 11 digits: a 1, then a digit from 2 to 9, then nine more, so a
                // number whose second digit is 0 or 1 is rejected.
                Pattern pattern = Pattern.compile("^1[23456789]\\d{9}$");
                Matcher matcher = pattern.matcher(pho);
                boolean b = matcher.matches();

                if (!b){
                    ToastUtils.getInstance().show(FindPassMainActivity.this,"请输入正确输入11 位手机号码！");
                }else {
                    // Repeated taps during a pending request or a running countdown are ignored.
                    if(isCodeSending) return;
                    isCodeSending=true;
                    presenter.sendVerifyCode(pho,imei,phoneModel);
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            // Sleeps before each message, so "60s" shows after one second and the
                            // reset at 0 comes after 61 seconds.
                            for(int i=60;i>=0;i--){
                                try{
                                    Thread.sleep(1000);
                                    Message msg=new Message();
                                    msg.arg1=i;
                                    countdownHandler.sendMessage(msg);
                                }catch (InterruptedException e){
                                    e.printStackTrace();
                                }
                            }
                            isCodeSending=false;
                        }
                    }.start();
                }
            }
        });

        //点击提交修改到服务器
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String yanzheng = edYanzhengma.getText().toString().trim();
                String phon     = edPhoneFindpass.getText().toString().trim();
                String new_pas = edFristPass.getText().toString().trim();
                // Both fields are trimmed before comparing, so two empty fields count as matching
                // and are submitted.
                if (!new_pas.equals(edTowPass.getText().toString().trim())){
                    ToastUtils.getInstance().show(FindPassMainActivity.this,"确认密码不正确！");
                }else {
                    // isSubmitting is set only after the request is sent and is cleared in
                    // onSuccess.
                    if(isSubmitting) return;
                    //提交请求到服务器
                    btFinish.setText("正在提交...");
                    presenter.resetPassword(phon,yanzheng,new_pas);
                    isSubmitting=true;
                }
            }
        });
    }

    @Override
    public void onSuccess(int what, String result) {
        btFinish.setText("提 交");
        // Any what restores the button label; only 10000 leaves the screen.
        if (what== 10000){
            AppManager.getInstance().finishAllActivity();
            startActivity(new Intent(MyApp.instance,LoginActivity.class));
            //存本地
            AppPreferences.getInstance().saveLoginInfo("","","","","","","",UserSession.getInstance().getPhoneNumber(),false);
        }
        isSubmitting=false;
    }

    @Override
    public void onFailure(int what,String result) {
        // For what 1 the flag is left as it is; any other value clears isCodeSending, which allows
        // a new request even while the countdown thread is still counting.
        if(what==1){
            return;
        }
        isCodeSending=false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pass_main);
        Intent intent=getIntent();
        imei     = intent.getStringExtra("imei");
        phoneModel = intent.getStringExtra("phone_model");

        AppManager.getInstance().addActivity(this);
        // Created before setupListeners so the click handlers always have a presenter to call.
        presenter=new PasswordPresenter(this);

        setupListeners();
    }
}
