/*
 * On success, caches the raw subject JSON in preferences under subject and the version from
 * versionInfo under subjectVersion, both written through context14. The base callback receives
 * mContext, and this class defines no failure handling.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.version.VersionInfo;
import com.solteto.teacher.utils.PreferenceHelper;

/**
 * 
 * 更新科目版本号
 */
final class SubjectCallback extends ResponseCallback {
	final Context context14;
	final VersionInfo versionInfo;

	SubjectCallback(Context mContext, Context context14,
			VersionInfo versionInfo) {
		super(mContext);
		this.context14 = context14;
		this.versionInfo = versionInfo;
	}

	@Override
	public void onSuccess(String resultJson) {
		PreferenceHelper.setData(context14,
				"subject", resultJson);
		PreferenceHelper.setData(context14,
				"subjectVersion",
				versionInfo.getInterface_version());
	}
}
