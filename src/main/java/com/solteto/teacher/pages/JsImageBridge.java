/*
 * Object exposed to the JavaScript of an illustrated H5 page; when the page calls showBigImg, it
 * opens ShowImgeActivity with all the page's images and the tapped URL.
 */
package com.solteto.teacher.pages;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;

/**
 * 插图H5页面JS交互
 */
public class JsImageBridge {
	
	/**上下文*/
	private Context context;
	/**网页内容*/
	private WebView webView;
	/**所有图片*/
	private ArrayList<String> imageList;
	
	/**
	 * images is kept as the same list reference and sent in full with every call.
	 */
	public JsImageBridge(Context context, WebView webView, ArrayList<String> images){
		this.context = context;
		this.webView = webView;
		this.imageList = images;
	}
	/**
	 * 显示大图
	 */
	@JavascriptInterface
	public void showBigImg(String img, String order){
		Intent intent = new Intent(context, ShowImgeActivity.class);
		intent.putStringArrayListExtra("ImgList", imageList);
		intent.putExtra("imgUrl", img);
		context.startActivity(intent);
	}
}
