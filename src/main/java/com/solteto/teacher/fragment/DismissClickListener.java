/*
 * Click handler that calls dismiss on the GetPicture it was built with.
 */
package com.solteto.teacher.fragment;

import android.view.View;

class DismissClickListener implements View.OnClickListener{
	
	final GetPicture picture;

	DismissClickListener(GetPicture picture) {
		this.picture = picture;
	}

	@Override
	public void onClick(View v) {
		picture.dismiss();
	}

}
