/*
 * Drives the choice-question page in QuestionInfoFragment's web view for the problem at one
 * position. While PaperActivity is not yet initialized, a finished page receives the student's
 * saved answer through saveAnswer. Once it is initialized, the page instead receives the correct
 * answer and the student's answer as comma-separated labels through showParse. Clicked option
 * links record the chosen letter as that problem's answer, and URLs containing "image" open the
 * full-size viewer.
 */
package com.solteto.teacher.fragment.page;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solteto.teacher.hxchat.activity.ShowBigImage;
import com.solteto.teacher.pages.PaperActivity;
import com.solteto.teacher.school.R;

import java.util.Locale;

class OptionWebClient extends WebViewClient {
	final QuestionInfoFragment fragment;
	final int position;

	OptionWebClient(QuestionInfoFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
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
		// The cast assumes the host is a PaperActivity; its initialized flag chooses between
		// restoring the answer and showing the result.
		if (!((PaperActivity) fragment.getActivity()).initialized) {
			if (fragment.studentAnswer != null) {
				view.loadUrl("javascript:saveAnswer('" + jsEscape(fragment.studentAnswer) + "')");
			}
		} else {
			// Show the correct answer next to the student's answer, both comma-separated
			String content = null;
			String studentAns = null;
			if (fragment.rightAnswer != null) {
				// rightAnswer is copied character by character so that each character can be
				// checked against OPTION_LABELS.
				char[] chars = new char[fragment.rightAnswer.length()];
				for (int i = 0; i < fragment.rightAnswer.length(); i++) {
					chars[i] = fragment.rightAnswer.charAt(i);
				}
				content = "";
				// keep only characters that are option labels
				for (int i = 0; i < chars.length; i++) {
					for (int j = 0; j < QuestionInfoFragment.OPTION_LABELS.length; j++) {
						if (String.valueOf(chars[i]).equals(QuestionInfoFragment.OPTION_LABELS[j])) {
							content += String.valueOf(chars[i]);
						}
					}
				}

				// Joins the labels with commas: for "ACD", step 0 gives "A,C" and step 1 appends
				// ",D". A single label stays as it is, and an answer with no labels leaves content
				// as "".
				if (content.length() > 1) {
					String ansTemp = content;
					for (int i = 0; i < content.length() - 1; i++) {
						if (i == 0) {
							ansTemp = content.charAt(i) + "," + content.charAt(i + 1);
						} else {
							ansTemp += "," + content.charAt(i + 1);
						}
					}
					content = ansTemp;
				}
			}
			if (fragment.studentAnswer != null) {
				// The trimmed value is kept only for one-character answers; longer answers are
				// joined from the untrimmed studentAnswer, so "AB" becomes "A,B".
				studentAns = fragment.studentAnswer.trim();
				if (fragment.studentAnswer.length() > 1) {
					String ans1Temp = fragment.studentAnswer;
					for (int i = 0; i < fragment.studentAnswer.length() - 1; i++) {
						if (i == 0) {
							ans1Temp = fragment.studentAnswer.charAt(i) + "," + fragment.studentAnswer.charAt(i + 1);
						} else {
							ans1Temp += "," + fragment.studentAnswer.charAt(i + 1);
						}
						studentAns = ans1Temp;
					}
				}
			}
			// A null content or studentAns reaches the page as the string 'null', because jsEscape
			// returns that text and it sits inside the quotes.
			view.loadUrl("javascript:showParse('" + jsEscape(content) + "','" + jsEscape(studentAns) + "')");
		}
	}

	private static String jsEscape(String value) {
		if (value == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if ((c < 128 && Character.isLetterOrDigit(c)) || c == ',' || c == ' ') {
				sb.append(c);
			} else {
				sb.append(String.format(Locale.US, "\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.contains("optionName")) {
			// The answer is the URL's last character, so a link ending in "C" stores "C"; only
			// single-character labels fit this scheme.
			String substring = url.substring((url.length() - 1), url.length());
			fragment.paperActivity = (PaperActivity) fragment.getActivity();
			// position is fixed when the client is built, so the click updates that problem even
			// if the fragment has moved on.
			fragment.problems.get(position).setMyAnswer(substring);
		}
		if (url.contains("image")) {
			String substring = url.substring(url.lastIndexOf("=") + 1);
			Intent intent = new Intent(fragment.getActivity(), ShowBigImage.class);
			intent.putExtra("remotepath", substring);
			fragment.startActivity(intent);
		}
		// Returning true for every URL keeps all navigation out of the web view.
		return true;
	}
}
