/*
 * Applies a subject picked from the popup: it shows the subject's name and records both the
 * SectionItem and its row, since subjectNames and subjectList share indexes, then closes the
 * popup.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.AdapterView;

class InfoSubjectItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	private final MyInfomationActivirty activity;
	
	InfoSubjectItemClickListener(MyInfomationActivirty activity){
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.subjectText.setText(activity.subjectNames.get(position));
        activity.selectedSubject= activity.subjectList.get(position);
        activity.subjectIndex=position;
		activity.optionsPopup.dismiss();

	}

}
