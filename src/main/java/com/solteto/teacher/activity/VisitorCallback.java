/*
 * Response handler for VistorActivity requests: failures go through the base handler first, and
 * code 4757 also shows an alert via DialogUtils.showAlert; a success response is ignored.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.commom.DialogUtils;

class VisitorCallback
  extends ResponseCallback
{
  final VistorActivity activity;

  VisitorCallback(VistorActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
  }
  
  public void onFailure(int code)
  {
    super.onFailure(code);
    if (code == 4757) {
      DialogUtils.showAlert("", this.activity, "", null);
    }
  }
  
  public void onSuccess(String response) {}
}
