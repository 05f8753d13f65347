/*
 * Logs, under tag "ykl", the Boolean a WebView cookie operation reports, followed by "cookie".
 */
package com.solteto.teacher.activity;

import android.util.Log;
import android.webkit.ValueCallback;

final class CookieLogCallback2
  implements ValueCallback<Boolean>
{
  public void onReceiveValue(Boolean value)
  {
    Log.e("ykl", "" + value + "cookie");
  }
}
