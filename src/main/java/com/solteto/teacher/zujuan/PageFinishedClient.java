/*
 * Watches page loads in the basket WebView and, if the first page has not been shown yet, asks the
 * page to reload itself once.
 */
package com.solteto.teacher.zujuan;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageFinishedClient extends WebViewClient {
    final ShiTiLanBridge bridge;

    PageFinishedClient(ShiTiLanBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Both flags live on the bridge; reloaded is set by ReloadPageRunnable, so later page
        // finishes do not post a second reload.
        if (!bridge.pageShown && !bridge.reloaded) {
            bridge.webView.post(new ReloadPageRunnable(this));
        }
    }
}
