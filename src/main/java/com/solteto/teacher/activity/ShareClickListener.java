/*
 * On click, calls the page's JavaScript function named by WebJsBridge.shareScript with no
 * arguments, by loading a javascript: URL into HuoDongActivity's WebView.
 */
package com.solteto.teacher.activity;

import android.view.View;

import com.solteto.teacher.utils.WebJsBridge;

class ShareClickListener implements View.OnClickListener {
    final HuoDongActivity activity;

    ShareClickListener(HuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.loadUrl("javascript:" + WebJsBridge.shareScript + "()");
    }
}
