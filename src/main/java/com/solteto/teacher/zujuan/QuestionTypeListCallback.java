/*
 * On success, caches the raw question-type JSON in preferences under questionTypeList. It records
 * the interface version from versionInfo under questionTypeListVersion. Both writes go through
 * context15, and mContext is passed only to the base callback.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.version.VersionInfo;
import com.solteto.teacher.utils.PreferenceHelper;

/**
 * 
 * 更新题目类型
 */
final class QuestionTypeListCallback extends ResponseCallback {
	final Context context15;
	final VersionInfo versionInfo;

	QuestionTypeListCallback(Context mContext, Context context15,
			VersionInfo versionInfo) {
		super(mContext);
		this.context15 = context15;
		this.versionInfo = versionInfo;
	}

	@Override
	public void onSuccess(String resultJson) {
		PreferenceHelper.setData(context15,
				"questionTypeList",
				resultJson);
		PreferenceHelper.setData(context15,
				"questionTypeListVersion",
				versionInfo.getInterface_version());
	}
}
