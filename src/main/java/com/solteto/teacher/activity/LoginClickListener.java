/*
 * Click listener that hands the clicked view to the login activity's goToForgetPassword.
 */
package com.solteto.teacher.activity;

import android.view.View;

class LoginClickListener
  implements View.OnClickListener
{
  final UserLoginActivity activity;

  LoginClickListener(UserLoginActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.goToForgetPassword(view);
  }
}
