/*
 * Finishes a WeChat sign-in on its own screen. The authorisation code arrives as the "code" intent
 * extra and goes to WeiXinLoginPresenter while a loading dialog shows. The presenter answers
 * through onLoginResult. Code 10000 opens MainActivity and closes every tracked activity; any
 * other code closes only this screen.
 */
package com.nordelio.zhentian.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.login.presenter.WeiXinLoginPresenter;
import com.nordelio.zhentian.activity.login.view.WeiXinLoginListener;
import com.nordelio.zhentian.activity.main.MainActivity;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.myutils.ToastDialog;

public class WeiXinLoginActivity extends Activity implements WeiXinLoginListener {

    WeiXinLoginPresenter presenter;
    ToastDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new WeiXinLoginPresenter(this);
        AppManager.getInstance().addActivity(this);
        MyApp.isInitialized = false;
        setContentView(R.layout.activity_wei_xin_login);

        loadingDialog=new ToastDialog(this);
        loadingDialog.setDismissible(true);
        loadingDialog.setMessage("");
        loadingDialog.show();

        // If the extra is absent, null goes to the presenter and is sent to the server as the
        // code.
        String code = getIntent().getStringExtra("code");
        presenter.loginByWeixin(code);
    }

    @Override
    public void onLoginResult(int code, String msg) {
        // The presenter reports 10000 only after both the server login and the chat-server login
        // have succeeded.
        if(code == 10000){
            if(loadingDialog!=null){
                loadingDialog.dismiss();
            }
            // MainActivity is started before the tracked activities are finished, so the task
            // always has a screen to show.
            Intent intent = new Intent(WeiXinLoginActivity.this, MainActivity.class);
            intent.putExtra("frome", "WeiXinLoginActivity");
            startActivity(intent);
            AppManager.getInstance().finishAllActivities();
        }else{
            AppManager.getInstance().finishActivity(WeiXinLoginActivity.this);
        }
    }
}
