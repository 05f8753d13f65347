/*
 * First stage of loading a paper preview. It parses the paper detail into PagerPriviewActivity,
 * extracts question IDs from the paper body and requests those questions, and QuestionsCallback
 * completes the load. When the body is missing or yields no IDs, it tells the user the paper's
 * questions were all deleted and dismisses loading.
 */
package com.solteto.teacher.pages;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.api.LoginCheckCallBack;
import com.solteto.teacher.api.PaperApi;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.PaperResponse;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.QuestionHtmlUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class PaperDetailCallback extends LoginCheckCallBack {

	final PagerPriviewActivity activity;

	PaperDetailCallback(PagerPriviewActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		// A parse error shows a format toast and returns without dismissing the loading indicator.
		try {
			activity.paperDetail = JsonUtils.getObject(result,
					PaperResponse.class);
		} catch (JSONException e) {
			Toast.makeText(activity, "数据格式错误", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.paperInfo = activity.paperDetail.getSuccess_response()
				.getPaper_stract().getTest_paper_body();
		if (activity.paperInfo != null) {
			ArrayList<String> ids = QuestionHtmlUtils
					.getQuestionIds(activity.paperInfo);
			// Requesting an empty ID list is avoided, and that case is treated the same as a
			// missing body.
			if (ids != null && ids.size() != 0) {
				PaperApi.getQusestionsByIds(ids, new QuestionsCallback(this));
			} else {
				DialogUtils.showToastAtCenter(activity, "该试卷的试题被全部删除了");
				activity.dismissLoading();
			}
		} else {
			DialogUtils.showToastAtCenter(activity, "该试卷的试题被全部删除了");
			activity.dismissLoading();
		}
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		activity.loadingDialog.dismiss();
	}

}
