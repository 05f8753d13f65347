/*
 * Handles the add-friend request for StudentDetailsActivity. Failure codes choose the feedback:
 * 3027 relabels the button to a waiting state, 3024 and 3025 show toasts for existing friends or a
 * repeated request, and any other code shows a persistent toast.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonUserSendAddBean;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;

class FriendAddCallback
  extends ResponseCallback
{
  final StudentDetailsActivity activity;

  FriendAddCallback(StudentDetailsActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
  }
  
  public void onFailure(int code)
  {
    if (this.activity != null) {
      this.activity.progressDialog.dismiss();
    }
    // Every branch disables addFriendTextView, so after any failure the add-friend view no longer
    // responds to clicks.
    if (code == 3027)
    {
      this.activity.addFriendTextView.setText("等待验证");
      this.activity.addFriendTextView.setEnabled(false);
    }
    else if (code == 3024)
    {
      this.activity.addFriendTextView.setEnabled(false);
      LogUtils.showToast(this.activity, "你们已经是好友了");
    }
    else if (code == 3025)
    {
      this.activity.addFriendTextView.setEnabled(false);
      LogUtils.showToast(this.activity, "你已发过好友申请了");
    }
    else
    {
      LogUtils.showToastForever(this.activity, "无法添加好友");
      this.activity.addFriendTextView.setEnabled(false);
    }
  }
  
  public void onSuccess(String response)
  {
    LogUtils.e("ykl", response + "----" + this.activity.userId);
    // On success the progress dialog is dismissed and the response is logged with the user id; the
    // button is not touched.
    if (this.activity != null) {
      this.activity.progressDialog.dismiss();
    }
    String errNo = "" + JsonUtils.getObject(response, JsonUserSendAddBean.class).getErr_no();
  }
}
