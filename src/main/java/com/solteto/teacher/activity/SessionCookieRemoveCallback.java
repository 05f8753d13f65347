/*
 * Receives a Boolean result and only logs it at error level under tag ykl, with the word
 * sessionCookie appended.
 */
package com.solteto.teacher.activity;

import android.util.Log;
import android.webkit.ValueCallback;

final class SessionCookieRemoveCallback implements ValueCallback<Boolean> {
    @Override
    public void onReceiveValue(Boolean value) {
        Log.e("ykl", value + "sessionCookie");
    }
}
