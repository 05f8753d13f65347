/*
 * Confirm handler for the delete dialog opened on a long-pressed subject: it shows the progress
 * dialog and asks the server to delete that subject by id, and DeleteGradeCallback finishes the
 * work.
 */
package com.solteto.teacher.setupactivity;

import android.content.DialogInterface;

import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.model.json.bean.SubjectItem;

class DeleteGradeClickListener implements DialogInterface.OnClickListener {

	final DeleteItemLongClickListener holder;
	final int position;
	DeleteGradeClickListener(DeleteItemLongClickListener holder,int position) {
		this.holder = holder;
		this.position=position;
	}

	@Override
	public void onClick(DialogInterface dialog ,int which) {
		holder.activity.progressDialog.show();
		// The which argument is not consulted, so any dialog button given this listener starts the
		// delete.
		ApiRequests.deleteMyGradeAndSubject(((SubjectItem) holder.activity.mySubjects.get(position)).getId(), new DeleteGradeCallback(this, holder.activity));
	}

}
