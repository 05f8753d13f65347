/*
 * WebView client for the test page that feeds the answer to the page's script. After each load it
 * keeps the characters of activity.answer found in activity.optionLabels, joins them with commas
 * and calls showParse. Link navigation is blocked, and links containing image open ShowBigImage.
 */
package com.solteto.teacher.zujuan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solteto.teacher.hxchat.activity.ShowBigImage;

/**
 * 
 * 显示
 */
class ShowTestPageClient extends WebViewClient {

	final ShowTestActivity activity;

	ShowTestPageClient(ShowTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

		// 遍历一组答案的每个答案(字母)
		String answer_str = null;
		if (activity.answer != null) {
			/** 标准答案，无分隔符 **/
			char[] answerArr = new char[activity.answer.length()];
			for (int i = 0; i < activity.answer.length(); i++) {
				answerArr[i] = activity.answer.charAt(i);
			}
			/** 过滤 **/
			String answer = "";
			// Answer order is kept and characters matching no label are dropped, so "A C" with
			// labels A to D gives "AC".
			for (int i = 0; i < answerArr.length; i++) {
				for (int j = 0; j < activity.optionLabels.length; j++) {
					if (String.valueOf(answerArr[i]).equals(activity.optionLabels[j])) {
						answer = answer + String.valueOf(answerArr[i]);
					}
				}
			}
			/** 构建答案，以逗号分隔 **/
			if (answer.length() > 1) {
				answer_str = answer;
				// For "ACD" this gives "A,C" at m = 0 and "A,C,D" at m = 1.
				for (int m = 0; m < answer.length() - 1; m++) {
					if (m == 0) {
						answer_str = answer.charAt(m) + "," + answer.charAt(m + 1);
					} else {
						answer_str = answer_str + "," + answer.charAt(m + 1);
					}
				}
			} else {
				answer_str = answer;
			}
		}

		// A null activity.answer leaves answer_str null, which the concatenation turns into the
		// text null. The second argument is always the text null.
		view.loadUrl("javascript:showParse('" + answer_str + "','" + (String) null + "')");
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.contains("image")) {
			// With no '=' in the URL, lastIndexOf returns -1 and the whole URL is used.
			String remotepath = url.substring(url.lastIndexOf("=") + 1);

			Intent intent = new Intent(activity, ShowBigImage.class);
			intent.putExtra("remotepath", remotepath);
			activity.startActivity(intent);
		}
		return true;
	}
}
