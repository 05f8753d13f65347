package com.solteto.teacher.utils;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView set-up for the app's own pages in assets.
 */
public class WebViewUtils {

    private WebViewUtils() {
    }

    /**
     * Lifts the same-origin limits for pages loaded from file:///android_asset, so their scripts
     * can read other local files and fetch from the server, and turns JavaScript on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void close_same_origin(WebView webView) {
        WebSettings settings = webView.getSettings();
        // The page scripts need JavaScript on; the file access settings below matter only to
        // script.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        // These two apply only to pages loaded from file: URLs, not to pages from http.
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
    }
}
