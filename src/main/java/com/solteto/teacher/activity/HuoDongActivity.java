/*
 * Shows a web page in a WebView that is built at runtime and placed in the ll_show container. The
 * "url" intent extra picks the page: "1" loads the site root, and any other value loads the
 * recommend page with the user's token appended and shows the share icon. onCreate sets up zoom,
 * encoding, JavaScript, storage and pop-up windows, registers the "jsToNative" bridge, installs
 * both clients and then loads the page. The back key and shouldShowTitleBar step back through web
 * history first. onStop asks the page to stop its stream, and onDestroy blanks, detaches and
 * destroys the WebView.
 */
package com.solteto.teacher.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.WebJsBridge;

public class HuoDongActivity extends BaseActivity {

    WebView webView;
    /**
     * Both clients are built when the activity object is created, each holding this activity, but
     * they only take effect once onCreate installs them before the first load.
     */
    WebViewClient webClient = new HuoDongWebViewClient(HuoDongActivity.this);
    WebChromeClient chromeClient = new HuoDongChromeClient(HuoDongActivity.this);
    ProgressBar progressBar;
    private LinearLayout container;
    EditText discussEdit;
    private InputMethodManager inputMethodManager;
    private String url;
    private ImageView shareIv;

    /**
     * This has a side effect: when the WebView has history it navigates one page back and returns
     * false, otherwise it returns true, so each call may change the shown page.
     */
    @Override
    protected boolean shouldShowTitleBar() {
        boolean exit = true;
        if (webView.canGoBack()) {
            webView.goBack();
            exit = false;
        } else {
            exit = true;
        }
        return exit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_webview);
        discussEdit = (EditText) findViewById(R.id.edittext_discus);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        shareIv = (ImageView) findViewById(R.id.back_right);
        shareIv.setOnClickListener(new ShareClickListener(this));
        // The "url" extra must be present, because a null value makes the equals check below
        // throw.
        url = getIntent().getStringExtra("url");
        if (url.equals("1")) {
            url = "http://api.teacher-app.example:9090/#/";
        } else {//活动
            // The token is appended directly after "recommend/", so a token of "abc" yields the
            // address ending in "#/recommend/abc".
            url = "http://api.teacher-app.example:9090/#/recommend/" + MyApplication.getInstance().getToken_2(HuoDongActivity.this);
            shareIv.setVisibility(View.VISIBLE);
        }
        setTitle("");
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        container = (LinearLayout) findViewById(R.id.ll_show);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        // The view is built with the application context instead of this activity and filled into
        // ll_show, and onDestroy relies on that container as its parent when detaching it.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(params);
        container.addView(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Only above SDK 11 are the zoom buttons hidden and caching turned off, so every load then
        // goes to the network.
        if (Build.VERSION.SDK_INT > 11) {
            webSettings.setDisplayZoomControls(false);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        // JavaScript must be on for the jsToNative bridge and for the script that onStop
        // evaluates.
        webSettings.setJavaScriptEnabled(true);
        configureStorage(webSettings);
        configureMultiWindow(webSettings);
        int[] values = new int[100];
        for (int ai=0;ai<values.length;ai++) {
            values[ai] = ai * 99;
        }
        // Page scripts reach the bridge as window.jsToNative; registering it before loadUrl lets
        // the very first page use it.
        webView.addJavascriptInterface(new WebJsBridge(webView, this), "jsToNative");
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webClient);
        // The clients are set before this load so the first navigation already passes through
        // them.
        webView.loadUrl(url);


        discussEdit.setOnEditorActionListener(new DiscussEditorActionListener(this));
    }

    /**
     * Allows scripts to open new windows without a user gesture; WebView hands such requests to
     * the chrome client rather than opening them itself.
     */
    private void configureMultiWindow(WebSettings webSettings) {
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * For request 3332, the first denied permission shows a toast naming it and returns without
     * reloading. For example, results {GRANTED, DENIED} toast permissions[1] and stop. If every
     * permission is granted, or the code is anything else, the page is reloaded from url.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 3332:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {//有权限没有通过
                        Toast.makeText(this, "请授予录音，拍照等权限" + permissions[i], Toast.LENGTH_LONG).show();
                        Log.e("ykl", permissions[i]);
                        return;
                    }
                }
                break;
            default:
                break;

        }

        webView.loadUrl(url);
    }

    /**
     * Writes straight into titleContent, which the base activity provides.
     */
    public void setTitler(String title) {
        titleContent.setText(title);
    }

//    分享按钮
    public void setShareActionVisable(int visibility) {
        discussEdit.setVisibility(visibility);
        shareIv.setVisibility(visibility);
    }

    /**
     * Enables DOM storage and the web database and disables the application cache; the cache path
     * is set in any case.
     */
    private void configureStorage(WebSettings webSettings) {
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());  //缓存路径
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo("com.mytest", PackageManager.GET_ACTIVITIES);
            Log.d("!!", "!!" + info.uid);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }



    /**
     * Back is consumed while the WebView has history. Other keys, and back on the first page, go
     * to the base class, which by default finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    // hides the soft keyboard if it is not already hidden
    private void resetConfiguration() {
        // getCurrentFocus supplies the window token that the input manager needs, so nothing is
        // done when no view has focus or the window is already set to keep the keyboard hidden.
        if (getWindow().getAttributes().softInputMode
                != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loads a blank page and clears history first so the old page stops. The view is then
            // removed from its parent and destroyed, and nulling the field makes any later call
            // skip this block.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Removes cookies both with the older synchronous call and with the asynchronous callback
     * variants. removeAllCookies and removeSessionCookies exist only from API 21, so this method
     * must not be reached on older devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void clearCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.removeAllCookies(new CookieRemoveAllCallback());
        cookieManager.removeSessionCookies(new SessionCookieRemoveCallback());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // evaluateJavascript exists from KitKat on; the snippet stops window.localStream only if
        // the page has defined one, releasing it once the screen is no longer visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("if(window.localStream){window.localStream.stop();}", null);
        }
    }
}
