/*
 * Records which comment row the teacher tapped in EvaluateTheStudentActivity, copying both the row
 * position and that row's comment id into the activity.
 */
package com.solteto.teacher.job.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.job.bean.CommentListBean;
import com.solteto.teacher.utils.LogUtils;

class EvaluateCommentItemClickListener implements AdapterView.OnItemClickListener {
	final EvaluateTheStudentActivity activity;
	final CommentListBean bean;

	EvaluateCommentItemClickListener(EvaluateTheStudentActivity evaluateTheStudentActivity,
			CommentListBean commentListBean) {
		activity = evaluateTheStudentActivity;
		bean = commentListBean;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedPosition = position;
		// The position indexes bean.getResults() directly, so the list must hold its rows in
		// adapter order; a position past the list's end throws.
		activity.commentId = bean.getResults().get(position).getId();
		LogUtils.e("ykl", "当前评价ID:" + bean.toString() + "id：" + activity.commentId);
	}

}
