/*
 * Button handler that just closes its dialog; CancelOrderCallback uses it for the 4630 notice.
 */
package com.solteto.teacher.order;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class DialogDismissListener implements OnClickListener {
	
	final CancelOrderCallback parent;
	
	DialogDismissListener(CancelOrderCallback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
