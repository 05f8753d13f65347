/*
 * Opens the picture picker from the delete control after showing intoView; CutOkCallback applies
 * the cropped result.
 */
package com.solteto.teacher.coach;

import android.view.View;

import com.solteto.teacher.fragment.GetPicture;

class PhotoClickListener implements View.OnClickListener {
	final ApplyCoachctivity host;

	PhotoClickListener(ApplyCoachctivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.intoView.setVisibility(View.VISIBLE);
		GetPicture.show(host,new CutOkCallback(this));
	}
}
