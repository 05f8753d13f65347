/*
 * Dialog button listener whose only action is to dismiss its dialog; the web alert dialog uses it
 * for its confirm button.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {
	
	private final WebViewChromeClient client;
	
	DismissOnClickListener(WebViewChromeClient client){
		this.client=client;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
