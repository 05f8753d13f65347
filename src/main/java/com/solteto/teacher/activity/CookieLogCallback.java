/*
 * Logs the Boolean result of a WebView cookie operation, with "cookie" appended to it.
 */
package com.solteto.teacher.activity;

import android.util.Log;
import android.webkit.ValueCallback;

final class CookieLogCallback implements ValueCallback<Boolean> {
    public void onReceiveValue(Boolean s) {
        Log.e("ykl", s + "cookie");
    }
}
