/*
 * When the submit dialog is confirmed, shows a progress dialog that outside touches cannot close,
 * then posts a FlagBean on the shared bus. If mapsJson is empty, it also locks leftRadio and
 * schedules HomeworkSubmitDelayRunnable after delayMillis to undo both changes.
 */
package com.solteto.teacher.job.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.solteto.teacher.job.bean.FlagBean;
import com.solteto.teacher.utils.BusHolder;
import com.solteto.teacher.utils.StringUtils;

class HomeworkSubmitDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final HomeworkCorrectingActivity activity;

	HomeworkSubmitDialogListener(HomeworkCorrectingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The progress dialog is created once and then reused on later submits.
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
		}
		activity.progressDialog.setMessage("正在提交作业批改...");
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
		// Only this empty case gets the timed unlock; in other cases nothing here dismisses the
		// progress dialog.
		if (StringUtils.isEmpty(activity.mapsJson)) {
			activity.leftRadio.setClickable(false);
			activity.leftRadio.postDelayed(new HomeworkSubmitDelayRunnable(this),
					activity.delayMillis);
		}
		BusHolder.getBusInstance().post(new FlagBean());
	}
}
