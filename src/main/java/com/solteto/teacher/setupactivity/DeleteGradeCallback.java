/*
 * Finishes a subject deletion once the server confirms it. It drops the row from the long-press
 * holder's adapter and from the activity's subject list, re-caches the list as JSON and rebuilds
 * the summary text. Both outcomes dismiss the progress dialog shown when the delete was confirmed.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.bean.SubjectItem;
import com.solteto.teacher.utils.LogUtils;

class DeleteGradeCallback extends ResponseCallback {

	final DeleteGradeClickListener parent;
	
	DeleteGradeCallback(DeleteGradeClickListener parent,Context ctx) {
		super(ctx);
		this.parent=parent;
	}

	@Override
	public void onSuccess(String returnData) {
		 LogUtils.showToast(parent.holder.activity, "删除成功");
		// The adapter item is found through holder.items at the same position later removed from
		// mySubjects, so position must index the same subject in both lists.
		parent.holder.adapter
				.remove(parent.holder.items.get(parent.position));
		parent.holder.adapter
				.notifyDataSetChanged();
		parent.holder.activity.popListView.refreshDrawableState();
		parent.holder.activity.mySubjects.remove(parent.position);
		parent.holder.activity.mySubjectBean.setResults(parent.holder.activity.mySubjects);
		// The whole bean, with the shortened list set back on it, is stored as JSON under
		// "mySubjects".
		parent.holder.activity.cache.put("mySubjects",
				com.alibaba.fastjson.JSON.toJSONString(parent.holder.activity.mySubjectBean));
		LogUtils.e("ykl","JSON格式为"+com.alibaba.fastjson.JSON.toJSONString(parent.holder.activity.mySubjectBean));
		// Each remaining entry adds its grade name, subject name and two tabs; e.g. one entry
		// ("G1","Math") yields "G1Math\t\t", and an empty list leaves the text empty.
		parent.holder.activity.summaryText = new StringBuilder("");
		for (int i = 0; i < parent.holder.activity.mySubjects.size(); i++) {
			parent.holder.activity.summaryText
					.append(((SubjectItem) parent.holder.activity.mySubjects
							.get(i)).getGrade_name()
							+ ((SubjectItem) parent.holder.activity.mySubjects
									.get(i))
									.getSubject_name() + "\t\t");
		}
		parent.holder.activity.subjectsText
				.setText(parent.holder.activity.summaryText);
		parent.holder.activity.progressDialog
				.dismiss();
	}

	@Override
	public void onFailure(int errorCode) {
		super.onFailure(errorCode);
		parent.holder.activity.progressDialog.dismiss();
		if (errorCode == 4251) {
			LogUtils.showToastForever(parent.holder.activity,
					"删除失败，请稍后再试");
		}
	}
}
