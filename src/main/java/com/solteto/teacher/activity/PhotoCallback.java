/*
 * Handles a successful photo upload like HeadPicCallback but without the preference write. It sets
 * the Photo's pic on the shared user info and loads it into the activity's head image with rounded
 * avatar options, ignoring the response text.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.Photo;
import com.nostra13.universalimageloader.core.ImageLoader;

class PhotoCallback extends ResponseCallback {

	private final MyInfomationActivirty activity;
	private final Photo photo;

	PhotoCallback(MyInfomationActivirty activity,
			Context context, Photo photo) {
		super(context);
		this.activity = activity;
		this.photo = photo;
	}

	@Override
	public void onSuccess(String response) {
		MyApplication.getInstance().getMyInfoDetail()
				.setPic(photo.getPic());
		ImageLoader.getInstance().displayImage(photo.getPic(),
				activity.headImage, CommonConfig.roundAvatarOptions);

	}

}
