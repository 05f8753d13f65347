/*
 * Loads the URL from the "url" extra into a WebView with JavaScript and DOM storage on, and
 * exposes WebJsBridge to page scripts as jsToNative. In onCreate the noShare extra decides whether
 * the title bar's right button is hidden or becomes a share button backed by
 * WebPageShareClickListener. The back key walks the page history before closing the screen.
 */
package com.solteto.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.WebJsBridge;

/**
 * A web page (help pages, comment details) in the app; its title comes from the page. Unless
 * started with noShare, a share button shares what the page sent through the bridge.
 */
public class BaseWebViewActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_NO_SHARE = "noShare";

    WebView webView;
    ProgressBar progressBar;

    /** Opens url; noShare hides the share button. */
    public static void webViewShare(Activity activity, String url, boolean noShare) {
        // Both extras are read only in onCreate, so they must be on the intent before the activity
        // starts.
        Intent intent = new Intent(activity, BaseWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_NO_SHARE, noShare);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web_view);
        setTitle("");
        if (getIntent().getBooleanExtra(EXTRA_NO_SHARE, false)) {
            rightButton.setVisibility(View.GONE);
        } else {
            setRightButton("分享", new WebPageShareClickListener(this));
        }
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts reach the bridge as window.jsToNative; the bridge is given both the WebView
        // and this activity.
        webView.addJavascriptInterface(new WebJsBridge(webView, this), "jsToNative");
        webView.setWebChromeClient(new WebViewChromeClient(this));
        // A plain WebViewClient makes followed links load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history; only on the first page does the key fall
        // through and close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
