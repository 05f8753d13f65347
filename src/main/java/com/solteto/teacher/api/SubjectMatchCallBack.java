/*
 * Callback for the subject-list request. It parses the reply as a SectionResponse and scans every
 * section's content entries for one whose subject equals the name given at construction.
 */
package com.solteto.teacher.api;

import com.solteto.teacher.model.json.zujuan.section.SectionInfo;
import com.solteto.teacher.model.json.zujuan.section.SectionResponse;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class SubjectMatchCallBack extends RequestCallBack<String> {
	final String subject;

	SubjectMatchCallBack(String subject) {
		this.subject = subject;
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		// The reply must parse with a non-null success_response list, because the loop reads its
		// size straight away.
		SectionResponse response = JsonUtils.getObject(arg0.result,
				SectionResponse.class);
		// Nested index loops visit each section, then each content entry. An empty
		// success_response list means no comparisons are made.
		for (int i = 0; i < response.getSuccess_response().size(); i++) {
			SectionInfo sectionInfo = response.getSuccess_response().get(i);
			for (int j = 0; j < sectionInfo.getContent().size(); j++) {
				if (subject.equals(sectionInfo.getContent().get(j).getSubject())) {
					sectionInfo.getContent().get(j).getID();
				}
			}
		}
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}
}
