/*
 * Web view client for QuestionInfoFragment's analysis page. It shows the wait layout during
 * loading. When loading ends, it hides the layout, asks the fragment to resize its web view and
 * turns on automatic image loading. URLs containing "image" open the full-size viewer, and no link
 * navigates in place.
 */
package com.solteto.teacher.fragment.page;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solteto.teacher.hxchat.activity.ShowBigImage;
import com.solteto.teacher.school.R;

class ParseWebClient extends WebViewClient {
	final QuestionInfoFragment fragment;

	ParseWebClient(QuestionInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		fragment.webViewHideLayout.setBackgroundResource(R.drawable.practice_wait);
		fragment.webViewHideLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		fragment.webViewHideLayout.setVisibility(View.GONE);
		// Resizing happens after the load finishes, once the page content is in place.
		fragment.resizeWebView();
		// Image loading is switched on here, after the first page has finished, on the fragment's
		// web view rather than on the view passed in.
		fragment.webView.getSettings().setLoadsImagesAutomatically(true);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.contains("image")) {
			String substring = url.substring(url.lastIndexOf("=") + 1);
			Intent intent = new Intent(fragment.getActivity(), ShowBigImage.class);
			intent.putExtra("remotepath", substring);
			fragment.startActivity(intent);
		}
		// Returning true for every URL means links never load inside the analysis page.
		return true;
	}

}
