/*
 * Starts saving the basket as a paper: it refuses an empty basket, otherwise opens the name dialog
 * with a PaperNameOkCallback.
 */
package com.solteto.teacher.zujuan;

import android.view.View;
import android.widget.Toast;

import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.zujuan.QuestionListJson.QuestionItem;

import java.util.List;

class SavePaperClickListener implements View.OnClickListener {
	final ZuJuanActivity activity;

	SavePaperClickListener(final ZuJuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View btn) {
		List<QuestionItem> list = activity.jsBridge.getList();
		// Guards the save so an empty list never reaches the dialog or the server.
		if (list.size() == 0) {
			Toast.makeText(activity, "试题篮为空。", Toast.LENGTH_LONG).show();
		} else {
			// The callback keeps the very list instance returned by the bridge, so later changes
			// to the basket are seen by the save.
			DialogUtils.showPaperNameDialog(activity, activity.paperTitle.getText().toString(), new PaperNameOkCallback(this, list));
		}
	}
}
