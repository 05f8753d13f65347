/*
 * Runnable that EaseMobLoginCallback posts to the UI thread when loading chat data throws; it
 * starts MainActivity from the login activity.
 */
package com.solteto.teacher.activity;

import android.content.Intent;

class MainActivityStarter
  implements Runnable
{
  final EaseMobLoginCallback parent;

  MainActivityStarter(EaseMobLoginCallback parent)
  {
    this.parent = parent;
  }
  
  public void run()
  {
    this.parent.activity.startActivity(new Intent(this.parent.activity, MainActivity.class));
  }
}
