/*
 * Shows a web page in a WebView with script, DOM storage and script-opened windows enabled, taking
 * its title and address from the intent. The title bar's back icon and title text get listeners of
 * their own, and the hardware back key steps back through the page history before its default
 * handling.
 */
package com.solteto.teacher.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.solteto.teacher.school.R;

/**
 * A shared web page (extra "url", optional "title"); the back arrow walks back through the page
 * history before it closes the screen.
 */
public class ShareCrashActivity extends BaseActivity {

    WebView webView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_crash);
        String title = getIntent().getStringExtra("title");
        setTitle(title == null ? "" : title);
        titleBackIcon.setOnClickListener(new WebBackClickListener(this));
        titleContent.setOnClickListener(new NoopClickListener(this));
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new ShareCrashWebChromeClient(this));
        // A plain WebViewClient keeps followed links loading in this WebView instead of handing
        // them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when there is history to return to; for example, on the
        // first page canGoBack is false and the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
