/*
 * Intercepts every link tapped in a question WebView. A URL containing "image" opens ShowBigImage
 * with the text after its last "=" as the remote path. Returning true stops the WebView from
 * loading any link itself.
 */
package com.solteto.teacher.fragment;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solteto.teacher.hxchat.activity.ShowBigImage;

class BigImageWebViewClient extends WebViewClient {
	final ShowTestVPFragment fragment;
	
	BigImageWebViewClient(ShowTestVPFragment fragment){
		super();
		this.fragment = fragment;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if(url.contains("image")){
			String path = url.substring(url.lastIndexOf("=")+1);
			Intent intent = new Intent(fragment.getActivity(),ShowBigImage.class);
			intent.putExtra("remotepath",path);
			fragment.startActivity(intent);
		}
		return true;
	}
	
}
