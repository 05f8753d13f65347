/*
 * Runs when the user confirms the paper name dialog, sending the name, the activity's title text
 * and the basket list to QuestionApi.SaveMyPaper.
 */
package com.solteto.teacher.zujuan;

import com.solteto.teacher.api.QuestionApi;
import com.solteto.teacher.commom.ConfirmCallbackAdapter;

import java.util.List;

class PaperNameOkCallback extends ConfirmCallbackAdapter {
	final SavePaperClickListener owner;
	final List list;

	PaperNameOkCallback(SavePaperClickListener owner, List list) {
		this.owner = owner;
		this.list = list;
	}

	@Override
	public void onOk(String paperName) {
		// SavePaperCallback receives this object and reaches the activity through owner.owner, so
		// this chain of owners must stay intact.
		QuestionApi.SaveMyPaper(owner.activity, paperName, owner.activity.paperTitle.getText().toString(), list, new SavePaperCallback(this));
	}

	@Override
	public void onCancel() {}
}
