/*
 * Click listener that closes its dialog and then opens MyInfomationActivirty from the given
 * activity.
 */
package com.solteto.teacher.commom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.solteto.teacher.activity.MyInfomationActivirty;

final class OpenInfoClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Activity activity;

    OpenInfoClickListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the activity starts, so the dialog is already gone when the user comes
        // back to this screen.
        dialog.dismiss();
        Intent intent = new Intent(activity, MyInfomationActivirty.class);
        activity.startActivity(intent);
    }
}
