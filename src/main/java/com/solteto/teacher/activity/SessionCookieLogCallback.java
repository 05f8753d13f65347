package com.solteto.teacher.activity;

import android.util.Log;
import android.webkit.ValueCallback;

/**
 * Logs the Boolean result of a session-cookie operation, tagged with "sessionCookie".
 */
final class SessionCookieLogCallback
  implements ValueCallback<Boolean>
{
  public void onReceiveValue(Boolean value)
  {
    Log.e("ykl", "" + value + "sessionCookie");
  }
}
