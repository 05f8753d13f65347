/*
 * Hosts the paper-assembly page, a local HTML asset, in a WebView. The page can call back into the
 * app through a ShiTiLanBridge registered under the name "zujuan". onCreate turns on JavaScript,
 * loads the asset, creates the bridge, wires the clear and complete buttons, registers the bridge,
 * and enables DOM storage, file access and an app cache in the app's cache directory. onStop turns
 * JavaScript off and removes the bridge, and onResume restores both.
 */
package com.solteto.teacher.zujuan;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

public class ZuJuanActivity extends BaseActivity {
    private TextView completeView, clearView;
    WebView webView;
    EditText paperTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zu_juan);

        setTitle("组卷中心");

        paperTitle = (EditText) findViewById(R.id.paper_title_et);
        completeView = (TextView) findViewById(R.id.complete_tv);
        clearView = (TextView) findViewById(R.id.clear_tv);
        webView = (WebView) findViewById(R.id.web_engine);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/zujuan/center_zujuan1.html");
        // The bridge gets both the activity and the WebView, and the same instance is registered
        // again on every onResume.
        jsBridge = new ShiTiLanBridge(this, webView);
        clearView.setOnClickListener(new ClearShiTiLanListener(this));
        completeView.setOnClickListener(new SavePaperClickListener(this));

        // The bridge is registered after loadUrl, so the page sees it once the next load starts.
        webView.addJavascriptInterface(jsBridge, "zujuan");

        webView.getSettings().setDomStorageEnabled(true); // 这句话一定要加上。没有的话H5的Localsorage功能无法使用
        String appCacheDir1 = getApplicationContext().getCacheDir().getAbsolutePath();

        // The app cache lives in the application's private cache directory.
        webView.getSettings().setAppCachePath(appCacheDir1);

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The bridge is removed and JavaScript turned off while stopped; onResume turns
        // JavaScript back on and adds the bridge again.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.removeJavascriptInterface("zujuan");
        webView.removeAllViews();
        webView.freeMemory();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(jsBridge, "zujuan");
    }

    /**
     * Set once in onCreate and reused by onResume to register the bridge again.
     */
    ShiTiLanBridge jsBridge;
}
