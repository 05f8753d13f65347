/*
 * After the head picture upload succeeds, applies the Photo given at construction rather than the
 * response text. It stores a non-null pic address in preferences under "headpic", sets it on the
 * shared user info and shows it rounded in the activity's head image.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.utils.PreferenceHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

class HeadPicCallback extends ResponseCallback {

	private final MyInfomationActivirty activity;
	private final Photo photo;

	HeadPicCallback(MyInfomationActivirty activity,
			Context context, Photo photo) {
		super(context);
		this.activity = activity;
		this.photo = photo;
		
	}

	@Override
	public void onSuccess(String response) {
		if (photo.getPic() != null) {
			PreferenceHelper.setData(activity, "headpic",
					photo.getPic());	
		}
		MyApplication.getInstance().getMyInfoDetail()
				.setPic(photo.getPic());
		ImageLoader.getInstance().displayImage(photo.getPic(),
				activity.headImage, CommonConfig.roundAvatarOptions);

	}

}
