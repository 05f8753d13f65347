/*
 * Blocks the WebView from following any link. A link whose URL contains image instead opens
 * ShowBigImage with the text after the last '=' as remotepath.
 */
package com.solteto.teacher.zujuan;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solteto.teacher.hxchat.activity.ShowBigImage;

class ShowTestUrlClient extends WebViewClient {
	final ShowTestActivity activity;

	ShowTestUrlClient(ShowTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.contains("image")) {
			// With no '=' present, lastIndexOf gives -1, so the whole URL becomes remotepath.
			String remotepath = url.substring(url.lastIndexOf("=") + 1);

			Intent intent = new Intent(activity, ShowBigImage.class);
			intent.putExtra("remotepath", remotepath);
			activity.startActivity(intent);
		}
		return true;
	}
}
