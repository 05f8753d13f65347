/*
 * Caches a successful knowledge point response through SubjectCacheHelper for the subject given by
 * getInterface_upsubject. It calls setSubjectKnowledge twice, first with the response JSON and
 * false, then with the interface version and true, both with callerContext.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.version.VersionInfo;

/**
 * 
 * 更新知识点接口
 */
final class SubjectKnowledgeCallback extends ResponseCallback {
	final Context callerContext;
	final VersionInfo versionInfo;

	SubjectKnowledgeCallback(Context mContext,
			Context callerContext, VersionInfo versionInfo) {
		super(mContext);
		this.callerContext = callerContext;
		this.versionInfo = versionInfo;
	}

	@Override
	public void onSuccess(String resultJson) {
		SubjectCacheHelper.setSubjectKnowledge(
				callerContext, 
				versionInfo.getInterface_upsubject(), 
				resultJson,
				false
		);
		SubjectCacheHelper.setSubjectKnowledge(
				callerContext, 
				versionInfo.getInterface_upsubject(),
				versionInfo.getInterface_version(),
				true
		);
	}
}
