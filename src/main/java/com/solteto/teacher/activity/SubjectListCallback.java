/*
 * Loads the subject list for a grade position. It takes the content of the first SectionInfo and
 * keeps at most nine items. It then caches them by position and rebuilds subjectNames, noting the
 * row that matches the subject shown.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.zujuan.section.SectionInfo;
import com.solteto.teacher.model.json.zujuan.section.SectionItem;
import com.solteto.teacher.model.json.zujuan.section.SectionResponse;
import com.solteto.teacher.utils.JsonUtils;

import java.util.List;

/**
 * @Description: 科目列表回调
 */ 
class SubjectListCallback extends ResponseCallback {
	private final int position;
	private final MyInfomationActivirty activity;
	SubjectListCallback(MyInfomationActivirty activity,Context context,int position){
		super(context);
		this.activity=activity;
		this.position=position;
	}
	@Override
	public void onSuccess(String response) {
		SectionResponse chapters = JsonUtils.getObject(response,
				SectionResponse.class);
		List<SectionInfo> success_response = chapters
				.getSuccess_response();
		// A missing or empty response list changes nothing; an empty content list still replaces
		// subjectList but leaves the cache and names as they were.
		if (success_response != null && success_response.size() > 0) {
			SectionInfo contentres = success_response.get(0);
			activity.subjectList = contentres.getContent();
			if (activity.subjectList != null && activity.subjectList.size() > 0) {
				if (activity.subjectList.size() > 9) {
					// subList keeps rows 0 to 8, so twelve items become nine.
					activity.subjectList = activity.subjectList.subList(0, 9);
				}
				activity.subjectCache.put(position, activity.subjectList);
				activity.subjectNames.clear();
				for (int i = 0; i < activity.subjectList.size(); i++) {
					SectionItem obj = activity.subjectList.get(i);
					// If several names match, the last one sets subjectIndex.
					if (obj.getName().equals(activity.subjectText.getText())) {
						activity.subjectIndex = i;
					}
					activity.subjectNames.add(obj.getName());
				}
			}
		}
	}

}
