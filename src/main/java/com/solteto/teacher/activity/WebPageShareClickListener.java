/*
 * Share button handler. It parses the share JSON held in a static field of WebJsBridge into a
 * JsMessage. It then passes the URL, abstract, picture and title to ShareLiveUtils.shareView, each
 * wrapped in nullStrToEmpty.
 */
package com.solteto.teacher.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.utils.WebJsBridge;
import com.umeng.ShareLiveUtils;

class WebPageShareClickListener implements View.OnClickListener {

	final BaseWebViewActivity activity;

	WebPageShareClickListener(BaseWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WebJsBridge.JsMessage item = JSON.parseObject(
				WebJsBridge.shareContentJson, WebJsBridge.JsMessage.class);
		ShareLiveUtils.shareView(activity,
				StringUtils.nullStrToEmpty(item.getShareUrl()),
				StringUtils.nullStrToEmpty(item.getShareAbstract()),
				StringUtils.nullStrToEmpty(item.getSharePic()),
				StringUtils.nullStrToEmpty(item.getShareTitle()));
	}
}
