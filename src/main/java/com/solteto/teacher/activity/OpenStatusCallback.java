/*
 * Handles the response to a change of the profile's open status sent through
 * SetUpOpenStatusClickListener. On success the updated MyInfoDetail is cached and the hide-mode
 * icon shows the new state; on failure the status is reverted, and code 3056 also offers identity
 * verification through VerifyClickListener and CancelVerifyListener.
 */
package com.solteto.teacher.activity;

import android.app.AlertDialog;
import android.content.Context;

import com.solteto.teacher.school.R;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;

class OpenStatusCallback
  extends ResponseCallback
{
  final SetUpOpenStatusClickListener host;

  OpenStatusCallback(SetUpOpenStatusClickListener host, Context context)
  {
    super(context);
    this.host = host;
  }
  
  /**
   * Code 3056 also prompts for identity verification. Every failure flips open_statu back to what
   * it was before the request: "0" becomes "1", and anything else becomes "0".
   */
  public void onFailure(int code)
  {
    super.onFailure(code);
    // Dismissed first, so the progress dialog is gone before the verification prompt appears.
    if (this.host.activity != null) {
      this.host.activity.progressDialog.dismiss();
    }
    if (code == 3056)
    {
      LogUtils.showToastForever(this.host.activity, "你还没有身份验证" + code);
      AlertDialog.Builder builder = DialogHelper.showAlertDialog(this.host.activity);
      AlertDialog alertDialog = builder.create();
      builder.setMessage("你还没有身份验证,现在要去验证？");
      // The positive button opens the certification screen; the negative one only closes the
      // prompt.
      builder.setPositiveButton("确定", new VerifyClickListener(this, alertDialog)).setNegativeButton("取消", new CancelVerifyListener(this, alertDialog)).show();
    }
    if (this.host.activity.myInfoDetail.getOpen_statu().equals("0"))
    {
      this.host.activity.myInfoDetail.setOpen_statu("1");
    }
    else
    {
      this.host.activity.myInfoDetail.setOpen_statu("0");
    }
  }
  
  public void onSuccess(String response)
  {
    // Caching under "myInfoDetail" lets later ACache reads return the status just saved.
    ACache.get(this.host.activity).put("myInfoDetail", this.host.activity.myInfoDetail);
    LogUtils.showToastForever(this.host.activity, "设置成功");
    LogUtils.e("ykl", "设置隐藏状态" + this.host.activity.myInfoDetail.getOpen_statu());
    // Status "0" shows the close drawable, any other value the open drawable.
    if (this.host.activity.myInfoDetail.getOpen_statu().equals("0")) {
      this.host.activity.hideModeImageView.setImageResource(R.drawable.close);
    } else {
      this.host.activity.hideModeImageView.setImageResource(R.drawable.open);
    }
    if (this.host.activity != null) {
      this.host.activity.progressDialog.dismiss();
    }
  }
}
