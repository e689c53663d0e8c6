/*
 * Application subclass whose onCreate runs at each process start and fills the app's process-wide
 * static state: map SDK and WeChat registration, instance, the server URL, appContext, the chat
 * SDK with its connection listener, device identifiers and Stetho. The first part of onCreate runs
 * in every process; it then uses getProcessName to stop early in any process whose name differs
 * from the package name, so the chat, device and Stetho setup run only in the main process. Fields
 * such as instance, appContext and fileServerUrl are null until onCreate reaches the lines that
 * set them.
 */
package com.nordelio.zhentian.app;

import com.nordelio.zhentian.R;
import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.stetho.Stetho;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;
import com.loopj.android.http.AsyncHttpClient;
import com.nordelio.zhentian.activity.chathuanxin.HxEaseuiHelper;
import com.nordelio.zhentian.activity.login.DailogMainActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class MyApp extends Application {
    /**
     * Created and registered in registerWeChat during onCreate; null before that.
     */
    private IWXAPI wxApi;

    /**
     * Starts as an empty string and is not assigned anywhere in this class.
     */
    public static String token = "";
    public static MyApp instance;
    public static Context appContext;
    public static String deviceId;
    public static String deviceModel;
    public static String appName = "examplefarm";
    public static String fileServerUrl;
    /**
     * One client created when the class loads and shared by every caller through this static
     * field.
     */
    public static AsyncHttpClient httpClient = new AsyncHttpClient();
    public static boolean isInitialized;
    /**
     * Holds the listener that initChatListener registers with EMClient.
     */
    EMConnectionListener connectionListener;

    /**
     * 根据Pid获取当前进程的名字，一般就是当前app的包名
     *
     * @param pid 进程的pid
     * @return 返回进程的名字
     */
    private String getProcessName(int pid) {
        // 获取ActivityManager，开发者可以通过ActivityManager与系统进行交互
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // 获取正在运行的进程
        List<ActivityManager.RunningAppProcessInfo> runningApps = manager.getRunningAppProcesses();
        //获取PackageManager
        PackageManager pm = this.getPackageManager();
        //循环遍历查找相应pid的进程名
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            try {

                // Scans the running processes in order and returns the name of the first one whose
                // pid matches.
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            } catch (Exception e) {
            }
        }
        // Reached when no running process has this pid; onCreate treats the null as a non-main
        // process.
        return null;
    }

    /**
     * 注册到微信：appid为微信开放平台申请的appid
     */
    private void registerWeChat() {
        //注册APPID
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Registers the same app id that was passed to createWXAPI; the true flag there asks the
        // SDK to check the app signature.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * The app's WeChat API, registered in onCreate; the wxapi callback screens hand their intents
     * to it.
     */
    public IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * 注册连接状态监听
     */
    protected void initChatListener() {
        // onConnected does nothing; only disconnects are handled.
        connectionListener = new EMConnectionListener() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onDisconnected(final int error) {
                EMLog.d("global listener", "onDisconnect" + error);
                // USER_REMOVED is matched but takes no action; only USER_LOGIN_ANOTHER_DEVICE
                // opens a screen, and any other code is just logged above.
                if (error == EMError.USER_REMOVED) {
                    // 帐号已经被移除，不处理
                } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                    //显示帐号在其他设备登陆
                    Intent intent = new Intent();
                    // The Application context is not an Activity, so startActivity from it needs
                    // FLAG_ACTIVITY_NEW_TASK or it throws.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Uses the static instance, which onCreate sets before this listener is
                    // registered.
                    intent.setClass(instance, DailogMainActivity.class);
                    startActivity(intent);
                }
            }
        };
        // Runs once per main process, since onCreate returns before initChatListener in other
        // processes.
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        // 初始化地图API
        SDKInitializer.initialize(this);
        // 注册到微信

        registerWeChat();
        // Set before the process-name check below, which calls instance.getPackageName().
        instance = this;
        // Read from the server_url string resource in every process, before the early return
        // below.
        fileServerUrl = getString(R.string.server_url);
        appContext = getApplicationContext();
        //获取进程id
        int pid = android.os.Process.myPid();
        // Null when no running process matches this pid; the check below handles that.
        String processAppName = getProcessName(pid);
        // 如果app启用了远程的service，此application:onCreate会被调用2次
        // 为了防止环信SDK被初始化2次，加此判断会保证SDK被初始化1次
        // 默认的app会在以包名为默认的process name下运行，如果查到的process name不是app的process name就立即返回
        if (processAppName == null || !processAppName.equalsIgnoreCase(instance.getPackageName())) {
            Log.e("--ALLService--", "enter the service process!");
            // 则此application::onCreate 是被service 调用的，直接返回
            return;
        }
        //初始化环信
        HxEaseuiHelper.getInstance().init2(instance);

        //注册聊天连接状态监听
        initChatListener();

        //获取设备的信息
        deviceId = "undifinded";
        // Defaults that stay in place if the permission check below fails or the device returns no
        // id.
        deviceModel = "undifinded";
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE onCreate returns here, so in that case Stetho below is not
        // initialized either.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        deviceId = tm.getDeviceId();
        deviceModel = Build.MODEL;
        // A null or empty id resets both fields to the default, so deviceModel is kept only
        // alongside a real id.
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = "undifinded";
            deviceModel = "undifinded";
        }
        // Reached only in the main process with the phone-state permission granted; enables
        // dumpapp and the WebKit inspector.
        Stetho.initialize(
                Stetho.newInitializerBuilder(this)
                        .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                        .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                        .build());
    }
}
