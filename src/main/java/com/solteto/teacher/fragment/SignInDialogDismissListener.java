/*
 * OK-button handler that dismisses the dialog SignInCallback stored on its fragment. It relies on
 * that assignment having happened first.
 */
package com.solteto.teacher.fragment;

import android.view.View;

class SignInDialogDismissListener implements View.OnClickListener{
	
	final SignInCallback parent;
	
	SignInDialogDismissListener(SignInCallback parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		parent.fragment.dialog.dismiss();
	}

}
