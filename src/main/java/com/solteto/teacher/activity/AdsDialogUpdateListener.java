/*
 * Update action for an ads dialog: it starts the app update from the given URL, then caches the
 * activity's current adsBean as JSON under ADSDATA and the current time under ADSKEY, each for one
 * day.
 */
package com.solteto.teacher.activity;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.animation.UpdateDialog;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.ActivityUtils;
import com.solteto.teacher.utils.CalendarUtils;

class AdsDialogUpdateListener implements UpdateDialog.UpdateListener{

	final MainActivity activity;
	final String url;

	AdsDialogUpdateListener(MainActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void updateAppListener() {
		ActivityUtils.updateApp(activity, url);
		ACache.get(activity).put("ADSDATA", JSON.toJSONString(activity.adsBean), ACache.TIME_DAY);
		ACache.get(activity).put("ADSKEY", CalendarUtils.longToStringTime(System.currentTimeMillis()), ACache.TIME_DAY);
		
	}
}
