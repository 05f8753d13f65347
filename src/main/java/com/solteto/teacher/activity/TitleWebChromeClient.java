/*
 * Copies each page title the web view reports into the NetActivity title, skipping null or empty
 * titles so that the existing title stays.
 */
package com.solteto.teacher.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TitleWebChromeClient extends WebChromeClient {

    final NetActivity activity;

    TitleWebChromeClient(NetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (title != null && !title.equals("")) {
            activity.setTitle(title);
        }
    }
}
