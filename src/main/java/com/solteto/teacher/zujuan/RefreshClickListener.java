/*
 * Refresh button handler that runs the page's JavaScript refresh() in the activity's WebView, then
 * calls has_new_batch on the activity's JS bridge.
 */
package com.solteto.teacher.zujuan;

import android.view.View;

/**
 * 
 * 刷新
 */
class RefreshClickListener implements View.OnClickListener {

	final QuestionsMarketActivity activity;

	RefreshClickListener(QuestionsMarketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.webView.loadUrl("javascript:refresh()");
		activity.jsBridge.has_new_batch();
		
	}
	
}
