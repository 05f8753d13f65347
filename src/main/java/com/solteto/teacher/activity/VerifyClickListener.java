/*
 * Positive-button handler of the identity verification prompt that OpenStatusCallback builds for
 * code 3056: it opens CertificationSetActivity from the host activity through
 * ActivityUtils.intentActivity, then dismisses the stored dialog.
 */
package com.solteto.teacher.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.solteto.teacher.CertificationSet.CertificationSetActivity;
import com.solteto.teacher.utils.ActivityUtils;

class VerifyClickListener
  implements DialogInterface.OnClickListener
{
  final OpenStatusCallback callback;
  final AlertDialog dialog;

  VerifyClickListener(OpenStatusCallback callback, AlertDialog dialog)
  {
    this.callback = callback;
    this.dialog = dialog;
  }
  
  public void onClick(DialogInterface dialogInterface, int which)
  {
    ActivityUtils.intentActivity(this.callback.host.activity, CertificationSetActivity.class, false);
    this.dialog.dismiss();
  }
}
