/*
 * Shows the activity's folder popup as a dropdown below finishText and dims the rest of the window
 * to 0.3 alpha. The popup dismiss listener sets alpha back to 1.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.view.WindowManager;

import com.solteto.teacher.school.R;

class PickPhotoGridPopupOpener implements View.OnClickListener{
	final PickPhotoGridActivity activity;
	
	PickPhotoGridPopupOpener(PickPhotoGridActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The animation style has to be set before showAsDropDown so that it applies to this
		// showing.
		activity.dirPopup.setAnimationStyle(R.style.anim_popup_dir);
		activity.dirPopup.showAsDropDown(activity.finishText, 0, 0);
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = 0.3f;
		activity.getWindow().setAttributes(params);
	}
}
