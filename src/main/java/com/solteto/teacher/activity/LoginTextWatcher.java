/*
 * Text watcher for the login screen: every change to the watched text empties the activity's
 * password field; the before and after hooks do nothing.
 */
package com.solteto.teacher.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginTextWatcher
  implements TextWatcher
{
  final UserLoginActivity activity;

  LoginTextWatcher(UserLoginActivity activity)
  {
    this.activity = activity;
  }
  
  public void afterTextChanged(Editable editable) {}
  
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    this.activity.pwdEditText.setText(null);
  }
}
