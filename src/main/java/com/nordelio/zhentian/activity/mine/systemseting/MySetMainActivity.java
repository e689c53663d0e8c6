/*
 * Settings screen that opens notification and password pages, checks the server for a newer app
 * version, shows and clears the cache size, and logs the user out. Taps on the bound views and on
 * the head back button all go through onClick, which dispatches by view id. Background work runs
 * as RxJava chains on the io scheduler and delivers back on the main thread. The update check and
 * the cache-size load are registered with SubscriptionManager under this activity and cancelled
 * together in onDestroy. Logout clears stored login data first, then signs out of the chat SDK and
 * restarts at the login screen.
 */
package com.nordelio.zhentian.activity.mine.systemseting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.valdelio.commlibrary.utils.FileStorage;
import com.valdelio.commlibrary.utils.FileUtil;
import com.valdelio.commlibrary.utils.GotoUtil;
import com.valdelio.commlibrary.utils.KotlinGlideCacheUtil;
import com.valdelio.commlibrary.utils.LocaUtil;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.login.LoginActivity;
import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.api.service.MainApiProvider;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.UpdataBean;
import com.nordelio.zhentian.util.SubscriptionManager;
import com.nordelio.zhentian.myutils.AppPreferences;
import com.nordelio.zhentian.myutils.AppUtil;
import com.nordelio.zhentian.myutils.PermissionUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implementing OnClickListener lets the activity be both ButterKnife's click target and the
 * listener handed to showBackButton, so one switch handles every tap.
 */
public class MySetMainActivity extends BaseTitleActivity implements View.OnClickListener {

    @BindView(R.id.tv_notification_management_setting)
    TextView tvNotificationManagementSetting;
    @BindView(R.id.tv_modify_password_setting)
    TextView xiugai;

    @BindView(R.id.tv_version_update_setting)
    TextView tvVersionUpdate;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.bt_log_out_setting)
    Button btLogOut;

    /**
     * Set in onCreate; logout2 depends on it being assigned before a logout tap, to overwrite the
     * stored login record.
     */
    AppPreferences userInfoHelper;
    /**
     * Holds the most recently shown update dialog; each check that finds a newer version replaces
     * it with a new instance.
     */
    private UpdataDialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_set_main);
        // Registered with AppManager, which the back button and logout later use to finish this
        // screen.
        AppManager.getInstance().addActivity(this);
        userInfoHelper = AppPreferences.getInstance();// 获取用户数据缓存工具
        getBaseHeadView().showTitle("设置").showBackButton(this);// 给页面头部添加返回键功能

        // Runs once per creation; after that only clearCache changes the label, by blanking it.
        loadCacheSize();
    }

    /**
     * headBackButton is not in this id list; it reaches onClick only through the listener passed
     * to showBackButton in onCreate.
     */
    @OnClick({R.id.tv_notification_management_setting, R.id.tv_modify_password_setting, R.id.tv_version_update_setting, R.id.tv_clear_cache_setting, R.id.bt_log_out_setting})
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.headBackButton:// 头部返回按钮
                AppManager.getInstance().finishActivity(this);// 销毁此页面
                break;
            case R.id.tv_notification_management_setting:
                GotoUtil.goToActivity(this, NotificationSettingActivity.class);// 设置消息
                break;
            case R.id.tv_modify_password_setting:
                intent = new Intent(this, FindPassMainActivity.class);// 修改密码
                // Device id and model go out as extras under the keys imei and phone_model, the
                // same parameter names PasswordPresenter.sendVerifyCode posts.
                intent.putExtra("imei", MyApp.deviceId);
                intent.putExtra("phone_model", MyApp.deviceModel);
                startActivity(intent);
                break;
            case R.id.tv_version_update_setting:// 版本更新

                // The update check runs only after the storage permission group is granted; on
                // denial the user gets a toast and no request is sent.
                PermissionUtils.of(Manifest.permission_group.STORAGE)
                        .setPermissionCallback(new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                checkUpdate();
                            }

                            @Override
                            public void onDenied() {
                                ToastUtil.showShort(MySetMainActivity.this, getString(R.string.txt_card_permission));
                            }
                        }).request();

                break;
            case R.id.tv_clear_cache_setting:
                clearCache();//清除缓存
                break;
            case R.id.bt_log_out_setting:
                logout2();
                break;
        }
    }

    /**
     * 检查版本更新
     */
    private void checkUpdate() {


        // Shown before the request; the callbacks below hide it once they handle a result.
        getBaseLoadingView().showLoading();

        // Read before subscribing, so the comparison in onSuccess uses the installed build's
        // version code.
        final int versionCode = AppUtil.getVersionCode(MyApp.instance);

        // Registered under this activity so onDestroy cancels the request if the screen closes
        // while it is in flight.
        SubscriptionManager.getInstance().addSubscription(this, MainApiProvider.getMainApi().checkVersion(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UpdataBean>(new ApiCallback<UpdataBean>() {
                    @Override
                    public void onSuccess(UpdataBean bean) {
                        // Both the loading view and the bean must be non-null before any UI is
                        // touched.
                        if (null != getBaseLoadingView() && null != bean) {
                            getBaseLoadingView().hideLoading();

                            // Strict comparison: installed 12 against server 13 opens the dialog,
                            // while 13 against 13, or 14 against 13, shows the up-to-date toast.
                            if (versionCode < bean.getVersion_code()) {//有新版本需要更新
                                showUpdateDialog(bean);
                            } else {
                                ToastUtil.showShort(MySetMainActivity.this, "当前已是最新版本");
                            }

                        }
                    }

                    @Override
                    public void onFailure(String errCode, String msg) {
                        // The failure message from the API callback is shown to the user
                        // unchanged.
                        if (null != getBaseLoadingView()) {
                            getBaseLoadingView().hideLoading();
                            ToastUtil.showShort(MySetMainActivity.this, msg);
                        }
                    }
                })));
    }

    /**
     * 显示更新弹窗
     */
    private void showUpdateDialog(UpdataBean bean) {

        updateDialog = new UpdataDialog();

        updateDialog.setUpdataBean(bean);//设置对象

        // Shown through the support fragment manager, tagged with the dialog's simple class name.
        updateDialog.show(getSupportFragmentManager(), UpdataDialog.class.getSimpleName());

    }

    /**
     * 退出登录
     */
    private void logout2() {
        // Local login data is wiped before the chat logout is tried, so it stays wiped even when
        // the logout ends in onError, which shows the reason so the user can tap again.
        userInfoHelper.saveLoginInfo("", "", "", "", "", "", "", "", false);//清空缓存的用户数据

        EMClient.getInstance().logout(true, new EMCallBack() {//退出环信账号
            @Override
            public void onSuccess() {
                // Every tracked activity is finished before the login screen starts, so back from
                // login does not return into the signed-in stack; this activity is then finished
                // explicitly as well.
                AppManager.getInstance().finishAllActivities();//销毁所有Activity
                Intent intent = new Intent(MyApp.instance, LoginActivity.class);
                startActivity(intent);
                AppManager.getInstance().finishActivity(MySetMainActivity.this);
            }

            @Override
            public void onError(int i, final String s) {
                // runOnUiThread makes the toast run on the main thread, whichever thread the SDK
                // uses for this callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort(MySetMainActivity.this, s);
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });//退出登录
    }

    /**
     * 加载缓存大小
     */
    private void loadCacheSize() {
        // Sums two sizes on the io thread: LocaUtil's own cache measurement plus the size of the
        // directory returned by FileStorage.getAppPath().
        Subscription loadCacheSizeSub = Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                long cacheSize = LocaUtil.getInstance(MyApp.instance).getCacheSize();
                //app目录的size
                cacheSize += LocaUtil.getDirSize(FileStorage.getAppPath());

                // One value is emitted; the subscriber below receives it on the main thread.
                subscriber.onNext(cacheSize);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long size) {
                        // A total of 0 bytes leaves the label blank instead of showing a formatted
                        // zero.
                        if (0 == size) {
                            tvCacheSize.setText("");

                        } else {
                            tvCacheSize.setText(LocaUtil.formatFileSize(size));
                        }
                    }
                });

        SubscriptionManager.getInstance().addSubscription(this, loadCacheSizeSub);
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // Emits the application context once and completes, so the steps below get exactly one
        // item to work with.
        Observable.create(new Observable.OnSubscribe<Context>() {
            @Override
            public void call(Subscriber<? super Context> subscriber) {
                subscriber.onNext(MyApp.instance.getApplicationContext());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .doOnNext(new Action1<Context>() {
                    @Override
                    public void call(Context s) {
                        String appPath = FileStorage.getAppPath();
                        FileUtil.deleteDir(appPath);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Context>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext has done both clears; the blank label matches how
                        // loadCacheSize shows a zero size.
                        tvCacheSize.setText("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception from the deletion or either clear ends up here as a toast
                        // of its message; onCompleted is then skipped, so the label keeps its old
                        // value.
                        ToastUtil.showShort(MyApp.instance, e.getMessage());

                    }

                    @Override
                    public void onNext(Context context) {
                        KotlinGlideCacheUtil.Companion.getInstance().clearImageAllCache(context);
                        LocaUtil.getInstance(context).clearAppCache();

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every subscription registered under this activity, so checkUpdate and
        // loadCacheSize callbacks do not touch views of a destroyed screen.
        SubscriptionManager.getInstance().unsubscribeAll(this);
    }
}
