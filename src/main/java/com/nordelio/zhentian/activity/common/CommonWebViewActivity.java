/*
 * Hosts a single WebView set up for JavaScript, DOM storage and fit-to-width pages. The static
 * start method packs the URL and title, and onCreate wires the title bar, progress bar and back
 * arrow. The chrome client feeds load progress and page titles back into those views. onCreate
 * sets the webView field, and onBackPressed and onDestroy both use it, so it must exist before the
 * back key or teardown can run.
 */
package com.nordelio.zhentian.activity.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordelio.zhentian.R;

/**
 * Shows a web page under a title bar. Without a title, the page's own title is shown. Back goes
 * back in the page history first, then closes the screen.
 */
public class CommonWebViewActivity extends Activity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);

        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        final TextView titleView = (TextView) findViewById(R.id.own2_web_title);
        // A null or empty title leaves the text blank until onReceivedTitle supplies the page's
        // own.
        titleView.setText(title);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.own2_web_progress);
        findViewById(R.id.own2_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the on-screen arrow through the same history-first logic as the hardware
                // back key.
                onBackPressed();
            }
        });

        webView = (WebView) findViewById(R.id.own2_web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays a page out at its declared width, then
        // zooms out so that whole width fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open in this screen instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Hides the bar once loading reaches 100 and shows it again when a new load
                // reports less, for example after a link is followed.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    titleView.setText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a URL nothing is loaded and the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's internal resources; the field must not be used after this.
        webView.destroy();
        super.onDestroy();
    }
}
