/*
 * Hosts the app's five-tab main screen: a ViewPager of five fragments kept in step with a
 * CommonTabLayout, so tab and page positions share the same indices. Index 3 is the chat tab,
 * whose badge shows the chat client's unread count, and selecting page 2 also opens NSCActivity.
 * Until the phone is verified, a bind-phone dialog reopens on every page change; its code button
 * sends an SMS request behind a 60-second countdown, and its submit goes through MainPresenter,
 * whose SalesOrgCallback replies come back through onToggled, onSelected, onCancelled and
 * onOrgSelected. Chat broadcasts, EventBus events and chat-server reconnects trigger refreshes of
 * the chat and sales fragments, and a delayed storage-permission grant starts the version check.
 */
package com.nordelio.zhentian.activity.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.valdelio.commlibrary.utils.EventBusUtil;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.RefreshStyle;
import com.nordelio.zhentian.activity.chathuanxin.HxEaseuiHelper;
import com.nordelio.zhentian.activity.main.fragment2.FragmentTabAdapter;
import com.nordelio.zhentian.activity.main.presenter.MainPresenter;
import com.nordelio.zhentian.activity.main.callback.SalesOrgCallback;
import com.nordelio.zhentian.activity.main.fragment.Been.TransparentSalesOrgIndex;
import com.nordelio.zhentian.activity.main.fragment.ChatFragment;
import com.nordelio.zhentian.activity.main.fragment.FriendFragment;
import com.nordelio.zhentian.activity.main.fragment.HomePageFragment;
import com.nordelio.zhentian.activity.main.fragment.MineFragment;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.mine.systemseting.UpdataDialog;
import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.api.service.MainApiProvider;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.UpdataBean;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.myutils.AppPreferences;
import com.nordelio.zhentian.myutils.AppUtil;
import com.nordelio.zhentian.myutils.DialogUtils;
import com.nordelio.zhentian.myutils.PermissionUtils;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mysql.com.TabBean;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 我的主页面
 */
public class MainActivity extends FragmentActivity implements SalesOrgCallback {

    /**
     * Bound by ButterKnife in onCreate; initViewPager and the ChatFragment constructor both use
     * it, so binding must happen first.
     */
    @BindView(R.id.vPg_main_fr)
    ViewPager                      viewPager;
    @BindView(R.id.common_tab_layout)
    CommonTabLayout                mTabLayout;

    private HomePageFragment       homePageFragment;
    private TransparentSalesFragment transparentSalesFragment;
    private FriendFragment         friendFragment;
    private ChatFragment           chatFragment;
    private MineFragment           mineFragment;
    private FragmentTabAdapter     pagerAdapter;
    private AppPreferences         userManager;
    /**
     * Created in onCreate; uiHandler checks it for null before calling it.
     */
    private MainPresenter          presenter         = null;
    /**
     * Read from the "frome" intent extra; when it equals "LoginActivity", onCreate skips the
     * loading dialog.
     */
    private String                 fromActivity;

    /**
     * 当前加载的组织ID
     */
    private String orgId       = "0";

    /**
     * 手机号是否已绑定
     */
    private boolean phoneBound = false;

    /**
     * Latest bind-phone dialog. Each showBindPhoneDialog call builds a new one and repoints the
     * widget fields below at its views, so onToggled dismisses only the most recent dialog.
     */
    private CustomDialog phoneBindDialog;
    private Button       getCodeButton;
    private Button       submitButton;
    private EditText     phoneEditText;
    private EditText     codeEditText;
    private EditText     passwordEditText;

    /**
     * Titles and both icon arrays are read by the same index in initViewPager, so each needs one
     * entry per fragment added there, in the same order.
     */
    private String[] tabTitles = {"首页", "透明销售", "农商城", "聊天", "我的"};

    private int[] tabIconsNormal   = {R.drawable.tab_icon_shouye_nor, R.drawable.tab_icon_touxiao_nor, R.drawable.tab_icon_nongshg_nor, R.drawable.tab_icon_liaotin_nor, R.drawable.tab_icon_wode_nor};
    private int[] tabIconsSelected = {R.drawable.tab_icon_shouye_sel, R.drawable.tab_icon_touxiao_sel, R.drawable.tab_icon_nongshg_sel, R.drawable.tab_icon_liaotin_sel, R.drawable.tab_icon_wode_sel};

    /**
     * Shown in onCreate unless the caller was the login screen, and closed by onSelected for any
     * flag except 10012.
     */
    private ToastDialog loadingDialog;
    private UpdataDialog updataDialog;
    /**
     * Created with the activity on the main thread, so messages sent from the chat connection
     * callback are handled on the UI thread. Message 0 reloads contacts through the presenter and
     * then redraws the pager's fragments.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (presenter != null) {
                        presenter.loadContacts();
                    }
                    if (pagerAdapter != null) {
                        pagerAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    /**
     * 会话刷新标识
     */
    public static boolean        sessionRefreshPending = true;
    /**
     * 手机验证码是否正在倒计时
     */
    private       boolean        codeCountingDown      = false;
    /**
     * 倒计时订阅
     */
    private Subscription countdownSubscription;
    /**
     * 验证码计数初始阈值
     */
    private int            countdownSeconds      = 60;

    /**
     * Builds a fresh dialog from the server's version data on each call; checkUpdate calls it only
     * when the server version is newer.
     */
    private void showUpdataDialog(UpdataBean bean){
        updataDialog=new UpdataDialog();
        updataDialog.setUpdataBean(bean);
        updataDialog.show(getSupportFragmentManager(), UpdataDialog.class.getSimpleName());
    }

    /**
     * 请求发送验证码
     *
     * @param phoneNum 手机号
     */
    private void sendVerifyCode(String phoneNum) {

        String uuidString = MyApp.deviceId;
        String modelName = MyApp.deviceModel;

        // While a countdown runs, further taps send no SMS request. The flag is set before the
        // request, so rapid taps produce one request.
        if (this.codeCountingDown) {
            return;
        }
        this.codeCountingDown = true;

        this.presenter.sendSmsCode(phoneNum, uuidString, modelName);

        // 验证码60秒计时
        countdownSubscription = Observable
                .interval(1, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long countNum) {
                        // Ticks once per second on the main thread. For example, countdownSeconds
                        // starts at 60 and the first tick makes it 59, so the button reads "59s".
                        // The 60th tick brings it to 0, which restores the button text, resets the
                        // counter to 60, clears the flag and stops the interval.
                        countdownSeconds--;
                        if (countdownSeconds > 0 && countNum < 60) {
                            getCodeButton.setText(countdownSeconds + "s");
                        }
                        if (countdownSeconds == 0) {
                            ((MainActivity) MainActivity.this).codeCountingDown = false;
                            ((MainActivity) MainActivity.this).countdownSeconds = 60;
                            getCodeButton.setText("获取验证码");
                            countdownSubscription.unsubscribe();
                        }
                    }
                });
    }

    /**
     * 显示手机绑定对话框
     */
    private void showBindPhoneDialog() {

        // Inflates a new layout on every call. The widget fields then point at this dialog's
        // views, which the countdown and onToggled update.
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_set_phone, null, false);
        getCodeButton = (Button) view.findViewById(R.id.bt_get_var);
        submitButton = (Button) view.findViewById(R.id.bt_sumbt_phone);
        phoneEditText = (EditText) view.findViewById(R.id.edt_photo_bangding);
        codeEditText = (EditText) view.findViewById(R.id.edt_ver_bangding);
        passwordEditText = (EditText) view.findViewById(R.id.edt_password_bangding);

        phoneBindDialog = DialogUtils.showViewDialog(this, view);

        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEditText.getText().toString();
                // Accepts exactly 11 digits that start with 1 and have a second digit from 2 to 9.
                // For example, 10123456789 is rejected because its second digit is 0.
                Pattern p = Pattern.compile("^1[23456789]\\d{9}$");
                Matcher m = p.matcher(phone);
                if ((m.matches())) {
                    sendVerifyCode(phone);
                } else {
                    ToastUtils.getInstance().show(MainActivity.this, "请输入正确输入11 位手机号码！");
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number is not checked again here; submitPhoneBind checks only that the
                // code and password are non-empty.
                String phoneNo = phoneEditText.getText().toString();
                String smsCode = codeEditText.getText().toString();
                String passWrd = passwordEditText.getText().toString();

                submitPhoneBind(phoneNo, smsCode, passWrd);
            }
        });
    }

    private void registerChatReceiver() {

        IntentFilter filter = new IntentFilter();
        // Each broadcast carrying this action string runs refreshMessageViews through
        // chatMessageReceiver.
        filter.addAction("ACTION_GET_CHATF_MESSAGE");
        registerReceiver(this.chatMessageReceiver, filter);
    }

    private void loadOrgData() {
        this.presenter.loadSalesOrgIndex(orgId);
    }

    /**
     * 更新未读消息
     */
    private void updateUnreadBadge() {

        // Index 3 is the chat tab in initViewPager's order. A count above zero shows as a badge
        // with a small offset, and zero hides it.
        int unreadCount = EMClient.getInstance().chatManager().getUnreadMessageCount();

        if (unreadCount > 0) {
            this.mTabLayout.showMsg(3, unreadCount);
            this.mTabLayout.setMsgMargin(3, -10, 5);
        } else {
            this.mTabLayout.hideMsg(3);
        }
    }

    private void refreshMessageViews() {
        runOnUiThread(new Runnable() {
            public void run() {
                // refresh the chat fragment message badge
                updateUnreadBadge();

                // refresh the session stream
                try {
                    // The chat list is refreshed only while its page is showing; onResume also
                    // refreshes it when the activity returns. Any exception from either fragment
                    // is swallowed, so a failed refresh does not crash the receiver.
                    if (viewPager.getCurrentItem() == 3 && chatFragment != null) {
                        chatFragment.requestRefresh();
                    }
                    if (transparentSalesFragment != null) {
                        transparentSalesFragment.refreshGroupList();
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 延时两秒申请存储权限，获得权限后检查更新
     */
    private void requestStoragePermission() {
        // Waits two seconds, then requests the storage permission group on the main thread. Only a
        // grant leads to the update check; a denial shows a toast.
        Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        PermissionUtils.of(Manifest.permission_group.STORAGE).
                                setPermissionCallback(new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                checkUpdate();
                            }

                            @Override
                            public void onDenied() {
                                ToastUtil.showShort(MainActivity.this,getString(R.string.txt_card_permission));
                            }
                        }).request();
                    }
                });
    }

    private void checkUpdate(){
        // Compares the installed version code with the server's. For example, installed 12 and
        // server 13 shows the update dialog, while an equal or lower server value shows nothing.
        // Failures are ignored.
        int versionCode = AppUtil.getVersionCode(MyApp.appContext);
        MainApiProvider.getMainApi().checkVersion(1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(new ApiCallback<UpdataBean>() {
                    @Override
                    public void onSuccess(UpdataBean data) {
                        if (versionCode < data.getVersion_code()){
                            showUpdataDialog(data);
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String message) {

                    }
                }));
    }

    public void setListeners() {
        // Tapping a tab moves the pager, and the page listener below moves the tab to match, so
        // the two stay in step from either side.
        mTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                mTabLayout.setCurrentTab(position);

                // While the phone is unbound, any page change reopens the bind dialog and skips
                // the per-page action below, though the page itself has already changed.
                if (!phoneBound) {
                    showBindPhoneDialog();
                    return;
                }

                switch (position) {
                    // NSCActivity sets result 10 when it is left, and onActivityResult uses that
                    // to switch the pager back to page 0.
                    case 2:
                        // 农商城需要跳转到网页界面
                        Intent intent = new Intent(MainActivity.this, NSCActivity.class);
                        startActivityForResult(intent, 10110);
                        break;
                    case 0:
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        break;
                    case 3:
                        viewPager.setCurrentItem(3);
                        break;
                    case 4:
                        viewPager.setCurrentItem(4);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化ViewPager
     *
     * @param index 位置
     */
    public void initViewPager(int index) {

        // Fragments are added in tab order 0 to 4. The fixed indices 2 and 3 used elsewhere in
        // this class depend on this order.
        this.pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());

        this.homePageFragment = new HomePageFragment();
        this.transparentSalesFragment = new TransparentSalesFragment();
        this.friendFragment = new FriendFragment();
        // Receives the pager, so viewPager must already be bound.
        this.chatFragment = new ChatFragment(viewPager);
        this.mineFragment = new MineFragment();

        // Gives the home page a direct reference to the fragment at page 2.
        this.homePageFragment.setFriendFragment(this.friendFragment);

        this.pagerAdapter.addFragment(this.homePageFragment);
        this.pagerAdapter.addFragment(this.transparentSalesFragment);
        this.pagerAdapter.addFragment(this.friendFragment);
        this.pagerAdapter.addFragment(this.chatFragment);
        this.pagerAdapter.addFragment(this.mineFragment);

        //ViewPager加载适配器
        viewPager.setAdapter(this.pagerAdapter);
        viewPager.setCurrentItem(index);

        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            com.flyco.tablayout.listener.CustomTabEntity entity = new TabBean(tabTitles[i], tabIconsSelected[i], tabIconsNormal[i]);
            mTabEntities.add(entity);
        }

        mTabLayout.setTabData(mTabEntities);
    }

    @Override
    public void onSelected(int flag, String msg) {

        // Flag 10012 leaves the loading dialog up. 10000 and every other flag close it, which is
        // how the dialog shown in onCreate goes away.
        switch (flag) {
            case 10012:
                break;
            case 10000:
            default:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onOrgSelected(TransparentSalesOrgIndex index) {

        // Forwards the presenter's org index result to the sales fragment. If the fragment does
        // not exist yet, the result is dropped.
        if (this.transparentSalesFragment != null) {
            this.transparentSalesFragment.handleOrgIndex(index);
        }
    }
    public void submitPhoneBind(String phoneNum, String phoneCode, String passWord) {
        // A null or empty code or password stops here with a toast and sends no request. Otherwise
        // the presenter is called, and the button shows a submitting label until onToggled
        // answers.
        if(phoneCode == null || phoneCode.isEmpty()) {
            ToastUtils.getInstance().show(MainActivity.this, "验证码不能为空！");
            return;
        }

        if(passWord == null || passWord.isEmpty()) {
            ToastUtils.getInstance().show(MainActivity.this, "密码码不能为空！");
            return;
        }

        presenter.resetPassword(phoneNum,phoneCode,passWord);
        submitButton.setText("正在提交...");
    }

    @Override
    public void onToggled(boolean enabled) {

        // true means the bind succeeded: page actions unlock and the dialog closes. This sets only
        // the in-memory flag; onCreate reads the stored value from AppPreferences. false restores
        // the submit label so the user can retry.
        if (enabled) {
            this.phoneBound = true;
            if (this.phoneBindDialog != null)
                this.phoneBindDialog.dismiss();
        } else {
            submitButton.setText("提交");
        }
    }

    @Override
    public void onCancelled(int flag, String msg) {

        // Flag 10000 is silent; every other flag shows the presenter's message as a toast.
        if (flag != 10000) {
            ToastUtils.getInstance().show(MainActivity.this, msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10110 is the request code used to open NSCActivity, and result 10 from it returns to
        // page 0. Any other request with result 12062 and data replaces orgId with the "org_id"
        // extra and reloads the org data.
        if (requestCode == 10110)
        {
            if (resultCode == 10)
                this.viewPager.setCurrentItem(0);
        }
        else {
            if (resultCode == 12062 && data != null) {
                orgId = data.getStringExtra("org_id");
                this.loadOrgData();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        EventBusUtil.register(this);

        this.userManager = AppPreferences.getInstance();
        AppManager.getInstance().addActivity(this);

        this.fromActivity = getIntent().getStringExtra("frome");
        presenter = new MainPresenter(this);
        this.initViewPager(0);
        // A null extra, or any value other than "LoginActivity", shows the non-dismissible loading
        // dialog, which onSelected later closes.
        if (this.fromActivity == null || !this.fromActivity.equals("LoginActivity")) {
            loadingDialog = new ToastDialog(this);
            loadingDialog.setDismissible(false);
            loadingDialog.setMessage("正在更新数据...");
            loadingDialog.show();
        }
        this.presenter.loadContacts();
        // The stored verification flag decides whether the bind dialog opens at once; onToggled
        // updates it in memory afterwards.
        this.phoneBound = userManager.isPhoneVerified();
        // 手机号未绑定，则显示绑定手机界面
        if (!this.phoneBound) {
            this.showBindPhoneDialog();
        }

        setListeners();
        registerChatReceiver();
        // This listener drives sessionRefreshPending and the reconnect refresh in uiHandler.
        EMClient.getInstance().addConnectionListener(connectionListener);
        requestStoragePermission();
    }

    /**
     * Every broadcast received refreshes the badge and the group list, plus the chat list if its
     * page is showing.
     */
    BroadcastReceiver chatMessageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            refreshMessageViews();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reverses the receiver, EventBus and connection listener registrations made in onCreate.
        unregisterReceiver(this.chatMessageReceiver);
        EventBusUtil.unregister(this);
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }

    /**
     * Each EventBindPhoneBean reopens the bind-phone dialog, building a new one every time.
     */
    @Subscribe
    public void onEvent(Event.EventBindPhoneBean eventBindPhoneBean) {
        this.showBindPhoneDialog();
    }

    /**
     * Each EventGNWindow reloads org data for the current orgId.
     */
    @Subscribe
    public void onEvent(Event.EventGNWindow eventGNWindow) {
        this.loadOrgData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The conversation refresh runs on an IO thread. Only after it emits are the sales group
        // list and chat list refreshed on the main thread. The badge below is updated at once,
        // without waiting for that refresh.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                HxEaseuiHelper.getInstance().refreshConversations();
                subscriber.onNext(null);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (transparentSalesFragment != null) {
                    transparentSalesFragment.refreshGroupList();
                }
                if (chatFragment != null) {
                    chatFragment.requestRefresh();
                }
            }
        });

        this.updateUnreadBadge();
    }

    /**
     * Both callbacks set RefreshStyle.flagOne and post an EventEMConnectBean carrying the
     * connection state.
     */
    protected EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            RefreshStyle.flagOne = true;

            EventBusUtil.post(new Event.EventEMConnectBean(true));

            // 重连成功后，刷新适配器
            if (!sessionRefreshPending) {
                sessionRefreshPending = true;
                uiHandler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onDisconnected(final int error) {
            RefreshStyle.flagOne = false;

            EventBusUtil.post(new Event.EventEMConnectBean(false));

            // Marks that the next onConnected must refresh. The field is static, so it is shared
            // by every MainActivity instance.
            sessionRefreshPending = false;
        }
    };
}
