/*
 * Applies a grade picked from the options popup: it shows the grade's label, derives gradeId from
 * the row, reloads the subject options for that grade and closes the popup.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.commom.CommonConfig;

class InfoGradeItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	private final MyInfomationActivirty activity;
	
	InfoGradeItemClickListener(MyInfomationActivirty activity){
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.gradeText.setText(CommonConfig.wordLetterList.get(position));
		// 点击，计算相应的年级
		if (position == 0) {
			// Row 0 maps to 3, and every other row maps to one less than its index, so row 2 gives
			// 1.
			activity.gradeId = position + 3;
		} else {
			activity.gradeId = position - 1;
		}
		activity.setSubjctOptionsByGradeId(activity.gradeId);

		activity.optionsPopup.dismiss();

	}

}
