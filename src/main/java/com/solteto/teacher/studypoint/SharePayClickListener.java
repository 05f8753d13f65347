/*
 * Shares the payment link from payInfo, taking content, icon and title from the server values and
 * falling back to built-in text and image when a value is empty.
 */
package com.solteto.teacher.studypoint;

import android.view.View;

import com.solteto.teacher.utils.StringUtils;
import com.umeng.ShareLiveUtils;

class SharePayClickListener implements View.OnClickListener{
	final PayByParentActivity activity;
	SharePayClickListener(PayByParentActivity host){
		this.activity = host;
	}
	
	@Override
	public void onClick(View v) {
		String content,icon,title;
		if (StringUtils.isEmpty(activity.payInfo.getResults().getContent())) {
			content = "我正在使用启明教育辅导平台，专业名师在线，即时为学生批改作业，1对1在线辅导。";
		}else{
			content = activity.payInfo.getResults().getContent();
		}
		if (StringUtils.isEmpty(activity.payInfo.getResults().getIcon())) {
			icon = "http://www.share.example/static/img/share/share_class.png";
		}else{
			icon = activity.payInfo.getResults().getIcon();
		}
		if (StringUtils.isEmpty(activity.payInfo.getResults().getTitle())) {
			title = "辅导学点用完了，帮我充一下吧～";
		}else{
			title = activity.payInfo.getResults().getTitle();
		}
		// Reads payInfo, so it relies on the data extra having been parsed; the share URL is
		// passed on as received, with no default.
		ShareLiveUtils.shareViewPayToParent(activity , activity.payInfo.getResults().getShare_url() , content, icon, title );
	}
}
