/*
 * Callback for the chat SDK login started from UserLoginActivity; whether that login fails or
 * succeeds, MainActivity is started and the login screen is finished. On success it also saves the
 * credentials in MyApplication, then loads chat groups, conversations and contacts, and sets the
 * chat nickname.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Intent;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.CommonConfig;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class EaseMobLoginCallback
  implements EMCallBack
{
  final UserLoginActivity activity;
  final ProgressDialog dialog;

  EaseMobLoginCallback(UserLoginActivity activity, ProgressDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  public void onError(int code, String message)
  {
    this.activity.startActivity(new Intent(this.activity, MainActivity.class));
    // Both branches finish the activity; they differ only in whether a showing dialog is dismissed
    // first.
    if ((this.activity != null) && (this.dialog.isShowing()))
    {
      this.dialog.dismiss();
      this.activity.finish();
    }
    else
    {
      this.activity.finish();
    }
  }
  
  public void onProgress(int progress, String status) {}
  
  public void onSuccess()
  {
    if (this.activity != null) {
      this.dialog.dismiss();
    }
    MyApplication.getInstance().setUserName(this.activity.username);
    MyApplication.getInstance().setPassword(this.activity.password);
    this.activity.startActivity(new Intent(this.activity, MainActivity.class));
    this.activity.finish();
    // If any of the three loads throws, MainActivity is started once more on the UI thread and the
    // nickname update below is skipped.
    try
    {
      EMGroupManager.getInstance().loadAllGroups();
      EMChatManager.getInstance().loadAllConversations();
      CommonConfig.procesContactsAndGroups(this.activity);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.activity.runOnUiThread(new MainActivityStarter(this));
      return;
    }
    EMChatManager.getInstance().updateCurrentUserNick(MyApplication.accountPrefix.trim());
  }
}
