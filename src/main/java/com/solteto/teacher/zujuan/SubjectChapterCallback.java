/*
 * Caches a successful chapter response through SubjectCacheHelper for the subject given by
 * getInterface_upsubject. The helper is called twice: first with the response JSON and false, then
 * with the interface version and true. Both calls use context12.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.version.VersionInfo;

/**
 * 
 * 更新章节接口
 */
final class SubjectChapterCallback extends ResponseCallback {
	final Context context12;
	final VersionInfo versionInfo;

	SubjectChapterCallback(Context mContext, Context context12,
			VersionInfo versionInfo) {
		super(mContext);
		this.context12 = context12;
		this.versionInfo = versionInfo;
	}

	@Override
	public void onSuccess(String resultJson) {
		SubjectCacheHelper.setSubjectChapter(
				context12, 
				versionInfo.getInterface_upsubject(), 
				resultJson,
				false
		);
		SubjectCacheHelper.setSubjectChapter(
				context12, 
				versionInfo.getInterface_upsubject(),
				versionInfo.getInterface_version(),
				true
		);
	}
}
