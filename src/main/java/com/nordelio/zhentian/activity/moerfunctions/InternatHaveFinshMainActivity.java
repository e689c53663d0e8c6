package com.nordelio.zhentian.activity.moerfunctions;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.UserSession;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class InternatHaveFinshMainActivity extends Activity{
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.wbv_thml)
    WebView webview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internat_have_finsh_main);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        String url= intent.getStringExtra("url");
        Log.i("InternatHaveFinshMainAc", "onCreate: "+url);
        String name = intent.getStringExtra("name");
        // Without a name extra, the title keeps its layout text.
        if(name!=null) {
            tvNameTitle.setText(name);
        }
        WebSettings websettings = webview.getSettings();
        // 设置启用JS脚本
        websettings.setJavaScriptEnabled(true);
        //是否允许访问SD本地
        websettings.setAllowFileAccess(true);
        // 设置启用WebView缩放内置控件
        websettings.setBuiltInZoomControls(true);
        // 如果访问的页面中有Javascript，则mWebView必须设置支持Javascript
        if(TextUtils.isEmpty(UserSession.getInstance().getUserId())){
            // With no signed-in user, the page loads without extra headers.
            webview.loadUrl(url);
        }else{
            // These entries are sent as extra HTTP request headers, not as query parameters.
            HashMap<String,String> params=new HashMap<String,String>();
            params.put("userId", UserSession.getInstance().getUserId());
            params.put("loginCode",UserSession.getInstance().getToken());
            webview.loadUrl(url, params);
        }
        // 若果不使用系统默认浏览器来打开，需要使用WebViewClient来处理url加载
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                handler.cancel(); //证书无效时拒绝加载
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Such links go to whichever app handles the scheme; true is returned even when no
                // app exists, so the WebView never tries to load them itself.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w("InternatHaveFinsh", "No activity to handle " + url, e);
                    }
                    return true;
                }
                // Any other URL is loaded inside this WebView.
                return false;
            }

        });


    }

    @Override
    protected void onDestroy() {
        if(webview != null)
        {
            webview.stopLoading();
            webview.getSettings().setBuiltInZoomControls(true);//原网页基础上缩放
            webview.setVisibility(View.GONE);
            // Destroy is delayed by the zoom controls timeout, so it runs only after the controls
            // would have hidden.
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            Log.i("time==",timeout+"");
            new Timer().schedule(new TimerTask() {

                @Override
                public void run() {
                    // The Timer runs on a background thread, so it only posts a message; the
                    // destroy happens in handler on the main thread.
                    handler.sendMessage(new Message());
                }
            }, timeout);
        }
        super.onDestroy();
    }
    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs
     * there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            webview.destroy();
        }
    };
    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked() {
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode ==KeyEvent.KEYCODE_BACK && webview.canGoBack()){
            // Before going back, cache use is turned off, so the earlier page is fetched again
            // from the network.
            webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
