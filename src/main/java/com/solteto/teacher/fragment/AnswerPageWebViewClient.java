/*
 * Drives a question WebView for one topic: when the page finishes loading it pulls the option
 * letters out of that topic's answer HTML and passes them to the page's showParse script, and it
 * turns taps on image links into the full-screen image screen. The fragment's topics list and the
 * index given at construction decide which answer is read.
 */
package com.solteto.teacher.fragment;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solteto.teacher.hxchat.activity.ShowBigImage;
import com.solteto.teacher.utils.QuestionWebViewUtils;

class AnswerPageWebViewClient extends WebViewClient {
	final ShowTestVPFragment fragment;
	final int index;
	
	AnswerPageWebViewClient(ShowTestVPFragment fragment, int index){
		super();
		this.fragment = fragment;
		this.index = index;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Example trace: "<p>AC</p>" is cut at the last "<" to "<p>AC". The loop is skipped
		// because the text no longer ends in ">". The text after the last ">" then leaves "AC".
		String answer = fragment.topics.get(index).getAnswer();
		if(answer.lastIndexOf("<") >= 0){
			answer = answer.substring(0, answer.lastIndexOf("<"));
		}
		// Repeats the cut while the text still ends in a tag, so stacked closing tags such as
		// "</b></p>" are all removed.
		while(answer.length()>0 && ">".equals(String.valueOf(answer.charAt(answer.length()-1)))){
			answer = answer.substring(0, answer.lastIndexOf("<"));
		}
		answer = answer.substring(answer.lastIndexOf(">")+1);
		
		String item = null;
		if(answer != null){
			char[] itemCha = new char[answer.length()];
			for(int i=0; i<answer.length(); i++){
				itemCha[i] = answer.charAt(i);
			}
			// 只保留选项字母
			String letters = "";
			for(int i=0; i<itemCha.length; i++){
				for (int j = 0; j < QuestionWebViewUtils.OPTION_LABELS.length; j++) {
					if(String.valueOf(itemCha[i]).equals(QuestionWebViewUtils.OPTION_LABELS[j])){
						letters = letters+String.valueOf(itemCha[i]);
					}
				}
			}
			
			item = letters;
			// Joins the letters with commas: "ABC" becomes "A,B" and then "A,B,C". A single letter
			// or an empty string passes through unchanged.
			if(letters.length()>1){
				for(int i=0; i<letters.length()-1; i++){
					if(i == 0){
						item = letters.charAt(i)+","+letters.charAt(i+1);
					}else{
						item = item + ","+letters.charAt(i+1);
					}
				}
			}
		}
		
		// The second script argument is the literal text null, because a null value is
		// concatenated into the string.
		view.loadUrl("javascript:showParse('" + item + "','"
				+ null + "')");
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true for every URL keeps the WebView from navigating itself. Only URLs
		// containing "image" act, passing the text after the last "=" as the remote path; for
		// example, "show?image=a.png" gives "a.png".
		if (url.contains("image")) {
			String path = url.substring(url.lastIndexOf("=") + 1);
			Intent intent = new Intent(fragment.getActivity(),ShowBigImage.class);
			intent.putExtra("remotepath",path);
			fragment.startActivity(intent);
		}
		return true;
	}

}
