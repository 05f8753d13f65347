/*
 * Negative-button handler of the identity verification prompt that OpenStatusCallback builds for
 * failure code 3056; a click only dismisses the dialog stored at construction.
 */
package com.solteto.teacher.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

class CancelVerifyListener
  implements DialogInterface.OnClickListener
{
  final OpenStatusCallback callback;
  final AlertDialog dialog;

  CancelVerifyListener(OpenStatusCallback callback, AlertDialog dialog)
  {
    this.callback = callback;
    this.dialog = dialog;
  }
  
  public void onClick(DialogInterface dialogInterface, int which)
  {
    this.dialog.dismiss();
  }
}
