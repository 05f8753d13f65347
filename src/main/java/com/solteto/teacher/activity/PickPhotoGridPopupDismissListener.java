/*
 * Undoes the screen dimming when the folder popup closes, by setting the activity window's alpha
 * back to fully opaque (1).
 */
package com.solteto.teacher.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PickPhotoGridPopupDismissListener implements PopupWindow.OnDismissListener{
	final PickPhotoGridActivity activity;
	
	PickPhotoGridPopupDismissListener(PickPhotoGridActivity activity) {
		this.activity =activity;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		// PickPhotoGridPopupOpener sets 0.3 when it shows the popup, so this restores the normal
		// look.
		params.alpha = 1f;
		activity.getWindow().setAttributes(params);
	}
}
