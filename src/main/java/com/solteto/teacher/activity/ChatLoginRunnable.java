/*
 * UI-thread step after ChatLogoutCallback's logout succeeds: it completes login with the held user
 * and the login progress dialog.
 */
package com.solteto.teacher.activity;

class ChatLoginRunnable
  implements Runnable
{
  final ChatLogoutCallback parent;

  ChatLoginRunnable(ChatLogoutCallback parent)
  {
    this.parent = parent;
  }
  
  public void run()
  {
        this.parent.parent.activity.onLoginSucceeded(this.parent.user, this.parent.parent.dialog);

  }
}
