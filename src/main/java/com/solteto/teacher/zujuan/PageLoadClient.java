/*
 * Runs the page's reloadPage script after a page finishes loading, only while the page has not
 * called on_load_finshed. reloadDone keeps it to one run.
 */
package com.solteto.teacher.zujuan;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageLoadClient extends WebViewClient {
	final QuestionBasketBridge bridge;

	PageLoadClient(QuestionBasketBridge bridge) {
		super();
		this.bridge = bridge;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (!bridge.pageLoaded && !bridge.reloadDone) {
			bridge.webView.loadUrl("javascript:reloadPage()");
			bridge.reloadDone = true;
		}
	}
}
