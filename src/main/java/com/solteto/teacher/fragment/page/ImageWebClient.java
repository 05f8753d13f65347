/*
 * Web view client for QuestionInfoFragment that covers the page with the fragment's wait layout
 * while a page loads and hides it when loading ends. A URL containing "image" opens the full-size
 * viewer, and no link is followed inside the view.
 */
package com.solteto.teacher.fragment.page;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solteto.teacher.hxchat.activity.ShowBigImage;
import com.solteto.teacher.school.R;

class ImageWebClient extends WebViewClient {
	final QuestionInfoFragment fragment;

	ImageWebClient(QuestionInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// The wait background is set again at every page start before the layout is shown.
		fragment.webViewHideLayout.setBackgroundResource(R.drawable.practice_wait);
		fragment.webViewHideLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		fragment.webViewHideLayout.setVisibility(View.GONE);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.contains("image")) {
			// The remote path is everything after the last '='; if there is no '=', the whole URL
			// is passed.
			String substring = url.substring(url.lastIndexOf("=") + 1);
			Intent intent = new Intent(fragment.getActivity(), ShowBigImage.class);
			intent.putExtra("remotepath", substring);
			fragment.startActivity(intent);
		}
		// Returning true for every URL, including non-image ones, means the view never loads a
		// clicked link.
		return true;
	}
}
