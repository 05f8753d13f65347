/*
 * Click listener for ShareCrashActivity with an empty onClick; clicks on its view do nothing.
 */
package com.solteto.teacher.activity;

import android.view.View;

class NoopClickListener
  implements android.view.View.OnClickListener
{
  final ShareCrashActivity activity;

  NoopClickListener(ShareCrashActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view) {}
}
