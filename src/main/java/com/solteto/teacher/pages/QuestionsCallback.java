/*
 * Second stage of loading a paper preview, started by PaperDetailCallback. It parses the fetched
 * questions twice, as Problem objects and as HomeWorkQuestion contents, and stores both on the
 * preview activity. It then sends them to the activity's web view and dismisses loading.
 */
package com.solteto.teacher.pages;

import android.widget.Toast;

import com.solteto.teacher.bean.paperHomeWork.HomeWorkQuestion;
import com.solteto.teacher.model.json.bean.Problem;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class QuestionsCallback extends RequestCallBack<String> {

	final PaperDetailCallback parent;

	QuestionsCallback(PaperDetailCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String result = responseInfo.result;
		parent.activity.problems = JsonUtils
				.getObjects(result, Problem.class);
		// A null or empty problem list only toasts that the questions were deleted and leaves the
		// loading indicator as it is.
		if (parent.activity.problems == null
				|| parent.activity.problems.size() == 0) {
			Toast.makeText(parent.activity, "已经被删除", Toast.LENGTH_SHORT)
					.show();
		} else {
			parent.activity.contents = JsonUtils.getObjects(result,
					HomeWorkQuestion.class);
			parent.activity.sendDataToWebView();
			parent.activity.dismissLoading();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		parent.activity.dismissLoading();
	}

}
