/*
 * Logs the Boolean result of a cookie operation with a "sessionCookie" suffix.
 */
package com.solteto.teacher.activity;

import android.util.Log;
import android.webkit.ValueCallback;

final class WebCookieCallback implements ValueCallback<Boolean> {

	@Override
	public void onReceiveValue(Boolean value) {
		Log.e("ykl", value + "sessionCookie");
	}

}
