/*
 * Dialog button listener that only dismisses the dialog it is attached to, whichever button was
 * pressed.
 */
package com.solteto.teacher.studypoint;

import android.content.DialogInterface;

class OpenClickListener implements DialogInterface.OnClickListener {
	final OrderPayCallback host;
    OpenClickListener(OrderPayCallback host){
        this.host = host;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
