/*
 * Holds two shared BitmapUtils loaders for question-and-answer images. Both are created in init
 * from the same cache directory and settings, with the memory cache enabled. The second also shows
 * a default image while loading and on failure. The getters return null until init has run, so
 * init must be called first.
 */
package com.solteto.teacher.qa.utils;

import android.content.Context;

import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.school.R;
import com.lidroid.xutils.BitmapUtils;

public class QaImageLoader {
	private static BitmapUtils imageUtils;
	private static BitmapUtils liveImageUtils;
	public static void init(Context context) {
		// 20971520 is 20 × 1024 × 1024. Together with 0.125F these size the caches, and they are
		// the same for both loaders.
		imageUtils = new BitmapUtils(context, CommonConfig.imagesDir, 0.125F,
				20971520);
		imageUtils.configMemoryCacheEnabled(true);
		liveImageUtils= new BitmapUtils(context, CommonConfig.imagesDir, 0.125F,
				20971520);
		// Only the live loader gets placeholder images; the plain loader leaves the target
		// unchanged until a bitmap arrives.
		liveImageUtils.configDefaultLoadingImage(R.drawable.live_default);
		liveImageUtils.configDefaultLoadFailedImage(R.drawable.live_default);
		liveImageUtils.configMemoryCacheEnabled(true);
	}
	public static BitmapUtils getUtils() {
		return imageUtils;
	}
	public static BitmapUtils getLiveUtils() {
		return liveImageUtils;
	}
}
