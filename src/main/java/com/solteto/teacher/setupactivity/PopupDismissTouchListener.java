/*
 * Closes the activity's popup window on any touch while it is showing.
 */
package com.solteto.teacher.setupactivity;

import android.view.MotionEvent;
import android.view.View;

class PopupDismissTouchListener implements View.OnTouchListener {

	final QuestionForSubjectSetUpActivity activity;
	PopupDismissTouchListener(QuestionForSubjectSetUpActivity activity) {
		this.activity=activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
			// Nulling the field makes the check above skip it on later touches.
			activity.popupWindow = null;
		}
		return false;
	}
}
