/*
 * After a successful send, shows a success toast and finishes the parent-notification screen. On
 * failure it runs the base failure handling first, then shows a send-failed toast and leaves the
 * screen open.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;

class NotificParentSendCallback extends ResponseCallback {
   private final NotificParentActivity activity;

   NotificParentSendCallback(NotificParentActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onSuccess(String responseInfo) {
      activity.showToast("发送消息成功");
      activity.finish();
   }

   @Override
   public void onFailure(int errno, String errmsg) {
      super.onFailure(errno, errmsg);
      activity.showToast("发送消息失败");
   }
}
