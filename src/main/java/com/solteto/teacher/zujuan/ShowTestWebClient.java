/*
 * After each page load, asks the activity to resize its WebView through resizeWebViewHalf. All
 * link navigation is blocked. URLs containing image open ShowBigImage with the part after the last
 * '=' as remotepath, and other links do nothing.
 */
package com.solteto.teacher.zujuan;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solteto.teacher.hxchat.activity.ShowBigImage;

class ShowTestWebClient extends WebViewClient {

	final ShowTestActivity activity;

	ShowTestWebClient(ShowTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// 调整WebView宽高
		activity.resizeWebViewHalf();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.contains("image")) {
			String remotepath = url.substring(url.lastIndexOf("=") + 1);
			Intent intent = new Intent(activity, ShowBigImage.class);
			intent.putExtra("remotepath", remotepath);
			activity.startActivity(intent);
		}
		return true;
	}
}
