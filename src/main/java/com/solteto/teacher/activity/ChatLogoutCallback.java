/*
 * Callback for the chat logout that LoginCallback starts when chat is signed in as a different
 * user. An error only closes the login progress dialog; success hands off to ChatLoginRunnable on
 * the UI thread to complete the login.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.model.json.JsonUser;
import com.easemob.EMCallBack;

class ChatLogoutCallback
  implements EMCallBack
{
    final LoginCallback parent;
    final JsonUser user;
    
    ChatLogoutCallback(LoginCallback parent, JsonUser user)
     {
        this.parent = parent;
        this.user = user;
    }
  
  public void onError(int code, String message) {
        this.parent.dialog.dismiss();
    }
  
  public void onProgress(int progress, String status)
  {
	  
  }
  
  public void onSuccess()
  {
        this.parent.activity.runOnUiThread(new ChatLoginRunnable(this));
  }
}
