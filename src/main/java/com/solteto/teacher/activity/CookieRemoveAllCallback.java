/*
 * Receives a Boolean result and only logs it at error level under tag ykl, with the word cookie
 * appended.
 */
package com.solteto.teacher.activity;

import android.util.Log;
import android.webkit.ValueCallback;

final class CookieRemoveAllCallback implements ValueCallback<Boolean> {
    @Override
    public void onReceiveValue(Boolean value) {
        Log.e("ykl", value + "cookie");
    }
}
