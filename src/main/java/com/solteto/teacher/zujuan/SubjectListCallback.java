/*
 * Builds the subject choices for the collection screen from the section response. It flattens each
 * section's items into two index-aligned lists, with display names in questionTypeNames and IDs in
 * subjectNames. Items named "高中理综" or "高中文综", or containing "小学", are skipped. It then selects the
 * entry whose name equals the activity's subjectName and creates the adapter with that index.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;

import com.solteto.teacher.adapter.SubjectNameListAdapter;
import com.solteto.teacher.api.LoginCheckCallBack;
import com.solteto.teacher.model.json.zujuan.section.SectionInfo;
import com.solteto.teacher.model.json.zujuan.section.SectionItem;
import com.solteto.teacher.model.json.zujuan.section.SectionResponse;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

class SubjectListCallback extends LoginCheckCallBack {
	final MyCollectionActivity activity;

	SubjectListCallback(MyCollectionActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		// Both lists are rebuilt fresh and must stay aligned, because selectedIndex points into
		// both of them.
		activity.subjectNames = new ArrayList<String>();
		activity.questionTypeNames = new ArrayList<String>();
		SectionResponse response = JsonUtils.getObject(t,
				SectionResponse.class);
		List<SectionInfo> categoryNameLists = response.getSuccess_response();
		for (int i = 0; i < categoryNameLists.size(); i++) {
			List<SectionItem> lists = categoryNameLists.get(i).getContent();
			for (int j = 0; j < lists.size(); j++) {
				if ("高中理综".equals(lists.get(j).getSubject())|| 
						"高中文综".equals(lists.get(j).getSubject())|| 
						lists.get(j).getSubject().contains("小学")) {
					continue;
				}
				activity.questionTypeNames.add(lists.get(j).getSubject());
				activity.subjectNames.add(lists.get(j).getID());
			}
		}

		// If several names match, the last one wins; if none match, selectedIndex keeps its
		// earlier value.
		for (int i = 0; i < activity.questionTypeNames.size(); i++) {
			if (activity.subjectName != null && activity.subjectName.equals(activity.questionTypeNames.get(i))) {
				activity.selectedIndex = i;
			}
		}
		activity.collectionAdapter = new SubjectNameListAdapter(activity,
				activity.questionTypeNames, activity.selectedIndex);
	}

	@Override
	public void onFailure(HttpException error, String strMsg) {

	}

}
