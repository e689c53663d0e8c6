/*
 * Shows the shop page in a WebView with JavaScript, DOM storage, file access and an app cache
 * under FileStorage's web cache directory. loadPage adds userId and loginCode headers when a user
 * is logged in, and its WebViewClient hands pay links with the weixin scheme to an outside app.
 * Leaving through the back arrow, or through Back with no page history, sets result 10, which
 * MainActivity uses to return to its first page. On destroy the WebView is stopped and hidden,
 * then destroyed later on the main thread through clearWebHandler.
 */
package com.nordelio.zhentian.activity.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdelio.commlibrary.utils.FileStorage;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.UserSession;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class NSCActivity extends Activity {
    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.wbv_thml)
    WebView webview;

    public void loadPage(String url) {
        // An empty user id loads the URL with no extra headers. Otherwise the user id and the
        // session token as loginCode go with this request only, not with pages the WebView loads
        // later.
        if (TextUtils.isEmpty(UserSession.getInstance().getUserId())) {
            webview.loadUrl(url);
        } else {
            //添加用户信息请求头
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("userId", UserSession.getInstance().getUserId());
            extraHeaders.put("loginCode", UserSession.getInstance().getToken());
            webview.loadUrl(url, extraHeaders);
        }
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError
                    error) {
                // Any SSL error cancels the load instead of proceeding with the page.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拦截微信支付接口
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w("NSCActivity", "No activity to handle " + url, e);
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nsc);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        tvNameTitle.setText("种子商城");
        // Settings are applied before loadPage so the first load uses them. The LOAD_DEFAULT cache
        // mode is later switched to LOAD_NO_CACHE by onKeyDown when going back.
        WebSettings webSettings = this.webview.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //开启缩放
        webSettings.setBuiltInZoomControls(true);
        //开启本地DOM存储
        webSettings.setDomStorageEnabled(true);
        //LOAD_CACHE_ONLY   // 不使用网络，只读取本地缓存数据
        //LOAD_DEFAULT    //根据cache-control决定是否从网络上取数据
        //LOAD_NO_CACHE   // 不使用缓存，只从网络获取数据
        //LOAD_CACHE_ELSE_NETWORK  //只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //开启 Application H5 Caches 功能
        webSettings.setAppCacheEnabled(true);
        //设置 Application Caches 缓存目录
        webSettings.setAppCachePath(FileStorage.getWebCacheFile().getAbsolutePath());
        //加载图片
        webview.getSettings().setLoadsImagesAutomatically(true);
        loadPage("https://shop.example/Mall/Index/index");
    }

    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked() {
        // Result 10 tells MainActivity to switch back to page 0.
        this.setResult(10);
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            webview.stopLoading();
            webview.getSettings().setBuiltInZoomControls(true);
            webview.setVisibility(View.GONE);
            //缩放控件消失后再销毁WebView
            long time = ViewConfiguration.getZoomControlsTimeout();
            Log.i("time==", time + "");
            // The Timer runs off the main thread, so it only posts a message. clearWebHandler,
            // created with the activity on the main thread, calls destroy there once the zoom
            // controls timeout has passed.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    clearWebHandler.sendMessage(message);
                }
            }, time);
        }
        super.onDestroy();
    }

    /**
     * Destroys the WebView when the delayed message arrives; until then the field still holds it
     * after onDestroy.
     */
    Handler clearWebHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            webview.destroy();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history without cache. Only when there is no history does it set
        // result 10 and finish. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            //后退时不使用缓存
            webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webview.goBack();
            return true;
        }

        //退出
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.setResult(10);
            AppManager.getInstance().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
