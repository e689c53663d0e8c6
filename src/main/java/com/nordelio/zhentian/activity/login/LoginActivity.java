/*
 * Runs the login screen, which lets the user sign in by phone and password, start a WeChat
 * authorization, or skip ahead to MainActivity when a saved session exists. Phone login is checked
 * here and handed to LoginPresenter, which reports back through onLoginResult. Failures reach
 * messageHandler after a one-second delay on a background thread, and the handler shows a toast
 * and resets the button label. Reading the device ID needs READ_PHONE_STATE, so both login paths
 * stop and ask for permissions through PermissionsActivity when it is missing, and the user has to
 * tap again.
 */
package com.nordelio.zhentian.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdelio.commlibrary.utils.StringUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.login.presenter.LoginPresenter;
import com.nordelio.zhentian.activity.login.view.LoginListener;
import com.nordelio.zhentian.activity.main.MainActivity;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.AppPreferences;
import com.nordelio.zhentian.myutils.PermissionChecker;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements LoginListener so that LoginPresenter, built with this activity in onCreate, can
 * deliver results to onLoginResult.
 */
public class LoginActivity extends Activity implements LoginListener {
    @BindView(R.id.edt_photo_login)
    EditText edtPhotoLogin;
    @BindView(R.id.edt_password_login)
    EditText edtPasswordLogin;
    @BindView(R.id.bt_login)
    TextView btLogin;
    Map<String, String> loginInfo;
    AppPreferences userSession;
    String phone, password = "";
    String deviceId;
    String deviceModel;

    LoginPresenter loginPresenter;
    /**
     * Starts at 0, so the first attempt always passes the three-second check, because
     * currentTimeMillis is far larger than 3000.
     */
    long lastAttemptTime = 0;

    /**
     * Created during field setup on the main thread, so handleMessage runs on the UI thread and
     * may touch views. arg1 1 comes from the five-second timer in attemptLogin, 2 from result code
     * 20000, and 3 from any other failure carrying the error text.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:
                    break;
                case 2:
                    String serviceTelMsg = (String) msg.obj;
                    ToastUtils.getInstance().show(LoginActivity.this, "账户异常，请联系示例商城客服！");
                    break;
                case 3: {
                    String errorMsg = (String) msg.obj;
                    ToastUtils.getInstance().show(LoginActivity.this, errorMsg);
                }
                break;
            }
            // Runs for every message, so the label returns to the phone-login text even when only
            // the timer fired and no result has come back.
            btLogin.setText("手机登录");
        }
    };
    /**
     * Used both by the startup check in onCreate and by requestRequiredPermissions.
     */
    static final String[] requiredPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};

    private void requestRequiredPermissions() {
        // Request code 0 is the one onActivityResult checks.
        PermissionsActivity.startForResult(LoginActivity.this,
                0, requiredPermissions);
    }

    private PermissionChecker permissionChecker;

    public void loginWithWeChat() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId below needs READ_PHONE_STATE, so without it the method asks for permissions
        // and returns without sending anything.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestRequiredPermissions();
            return;
        }
        // Stored in the MyApp statics as well as the instance fields, so other code reading MyApp
        // sees the same values.
        MyApp.deviceId = telephonyManager.getDeviceId();
        MyApp.deviceModel = Build.MODEL;
        deviceId = MyApp.deviceId;
        deviceModel = MyApp.deviceModel;
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // sendReq only hands the request to WeChat; the authorization result does not come back
        // through this method.
        api.sendReq(req);
    }

    @Override
    public void onLoginResult(int resultCode, final String msg) {
        // 10000 opens MainActivity and closes this screen through AppManager, which only works
        // because onCreate registered it there.
        if (resultCode == 10000) {
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("frome", "WeiXinLoginActivity");//来自于登陆页面
            startActivity(i);
            AppManager.getInstance().finishActivity(this);
        } else if (resultCode == 20000) {

            // Sleeps one second off the main thread, then posts arg1 2 so the handler shows its
            // account-problem toast on the UI thread.
            new Thread() {
                public void run() {
                    super.run();
                    try {
                        sleep(1000);
                        final Message message = new Message();
                        message.arg1 = 2;
                        message.obj = msg;
                        LoginActivity.this.messageHandler.sendMessage(message);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else {
            new Thread() {

                public void run() {
                    super.run();
                    try {
                        sleep(1000);
                        final Message message = new Message();
                        message.arg1 = 3;
                        message.obj = msg;
                        LoginActivity.this.messageHandler.sendMessage(message);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    void attemptLogin() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestRequiredPermissions();
            return;
        }
        MyApp.deviceId = telephonyManager.getDeviceId();
        MyApp.deviceModel = Build.MODEL;
        deviceId = MyApp.deviceId;
        deviceModel = MyApp.deviceModel;

        long currentAttemptTime = System.currentTimeMillis();
        // Throttle: if lastAttemptTime is 10000 and now is 12000, the difference is 2000, so the
        // tap is silently ignored. At 13000 it is allowed. Only a submitted attempt updates
        // lastAttemptTime, so invalid input does not start the cooldown.
        if (currentAttemptTime - lastAttemptTime < 3000) {
            return;
        }
        phone = edtPhotoLogin.getText().toString().trim();
        // Requires 11 digits that start with 1 and have 2 to 9 as the second digit. "13812345678"
        // passes, while "10812345678" or a 10-digit number fails.
        Pattern p = Pattern.compile("^1[23456789]\\d{9}$");//正则表达式（中国手机号码11位）
        Matcher m = p.matcher(phone);
        boolean isPhone = m.matches();
        if (isPhone == false) {
            ToastUtils.getInstance().show(this, "请输入正确输入11 位手机号码！");
            return;
        }
        password = edtPasswordLogin.getText().toString().trim();
        // trim() never returns null, so in practice the empty check catches blank or
        // whitespace-only passwords.
        if (password == null || password.isEmpty()) {
            ToastUtils.getInstance().show(this, "密码不能为空！");
            return;
        }
        // The request goes out before the label changes, and the outcome arrives later through
        // onLoginResult.
        loginPresenter.loginByPhone(phone, password, deviceId, deviceModel);
        btLogin.setText("正在登录...");
        lastAttemptTime = currentAttemptTime;
        // After five seconds, posts arg1 1, which resets the button label whether or not a login
        // result has arrived.
        new Thread() {
            public void run() {
                super.run();
                try {
                    sleep(5000);
                    final Message msg = new Message();
                    msg.arg1 = 1;
                    LoginActivity.this.messageHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers the permission request started with code 0. When PermissionsActivity
        // returns result code 1, this screen is closed.
        if (requestCode == 0 && resultCode == 1) {
            AppManager.getInstance().finishActivity(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        /**
         * initviews
         */
        ButterKnife.bind(this);
        // Registering here lets the later AppManager.finishActivity(this) calls close this
        // activity.
        AppManager.getInstance().addActivity(this);
        loginPresenter = new LoginPresenter(this);
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        }
        permissionChecker = new PermissionChecker(this);
        // If any of the four required permissions is denied, PermissionsActivity is launched with
        // request code 0.
        if (permissionChecker.anyPermissionDenied(requiredPermissions)) {
            requestRequiredPermissions();
            // Request permissions
        }
        userSession = AppPreferences.getInstance();
        // A saved session opens that user's database first. If the chat client has no stored
        // login, it signs in with the saved chat credentials before moving on. onError is empty,
        // so a failed chat login leaves the user on this screen.
        if (userSession.isLogin()) {
            DatabaseManager.getInstance().openDatabase(userSession.getUserId());
            if (!EMClient.getInstance().isLoggedInBefore()) {
                String phone = (String) AppPreferences.getInstance().getHxCredentials().get("name");
                String password = (String) AppPreferences.getInstance().getHxCredentials().get("password");
                EMClient.getInstance().login(phone, password, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // 加载所有会话到内存，加载所有群组到内存，如果使用了群组的话
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        intent.putExtra("frome", "LoginActivity");//来自于登陆页面
                        startActivity(intent);
                        AppManager.getInstance().finishActivity(LoginActivity.this);
                    }

                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            } else {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                intent.putExtra("frome", "LoginActivity");//来自于登陆页面
                startActivity(intent);
                AppManager.getInstance().finishActivity(this);
            }
        }
        // Execution continues here even after MainActivity was started, because finishing an
        // activity does not stop onCreate. The saved name and password fill the fields, and the
        // cursor goes to the end of each.
        loginInfo = userSession.getSavedUser();
        edtPhotoLogin.setText(loginInfo.get("name"));
        StringUtil.MoveCursorToEnd(edtPhotoLogin, loginInfo.get("name"));
        edtPasswordLogin.setText(loginInfo.get("password"));
        StringUtil.MoveCursorToEnd(edtPasswordLogin, loginInfo.get("password"));

        // deviceModel has not been set yet in onCreate, so it becomes an empty string until a
        // login path assigns Build.MODEL.
        if (deviceModel == null || deviceModel.isEmpty()) {
            deviceModel = "";
        }

    }


    /**
     * ButterKnife routes clicks from these four views here. Clicks on the two input fields do
     * nothing, and the button and the WeChat label start their login paths.
     */
    @OnClick({R.id.bt_login, R.id.edt_photo_login, R.id.edt_password_login, R.id.tv_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                attemptLogin();
                break;
            case R.id.edt_photo_login:
                break;
            case R.id.edt_password_login:
                break;
            case R.id.tv_weixin:
                loginWithWeChat();
                break;
        }
    }
}
