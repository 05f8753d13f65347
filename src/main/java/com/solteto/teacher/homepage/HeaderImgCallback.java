/*
 * Runs once the server accepts a new header image. It writes the image's pic to both cached
 * teacher records in MyApplication and loads it into the homepage's header view.
 */
package com.solteto.teacher.homepage;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.Photo;
import com.nostra13.universalimageloader.core.ImageLoader;

class HeaderImgCallback extends ResponseCallback{
    final HomePageActivity activity;
    final Photo photo;
	HeaderImgCallback(HomePageActivity homePageActivity, Context context, Photo photo) {
		super(context);
        activity = homePageActivity;
        this.photo = photo;
	}

	@Override
	public void onSuccess(String result) {
		// pic is read from the same Photo object that HomePageActivity gave to changeHeaderImg.
		MyApplication.getInstance().getMyInfoDetail().setPic(photo.getPic());
        MyApplication.getInstance();
        MyApplication.firstPage.setPic(photo.getPic());
        ImageLoader.getInstance().displayImage(photo.getPic(), activity.headerImg, CommonConfig.avatarFallbackOptions);
	}
}
