/*
 * A WebViewClient for HuoDongActivity that loads every followed link in the same WebView and shows
 * the activity's progress bar from the start of each page until it finishes.
 */
package com.solteto.teacher.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the activity pages' links inside the screen's WebView and shows the progress bar while a
 * page loads.
 */
class HuoDongWebViewClient extends WebViewClient {

    final HuoDongActivity activity;

    HuoDongWebViewClient(HuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps navigation inside this WebView.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The bar may not exist yet, so each change is skipped while it is null.
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
