/*
 * A simple callback for string responses: it shows the whole response body in a long toast and
 * logs it, or on failure shows only the error message.
 */
package com.solteto.teacher.api;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class ToastCallBack extends RequestCallBack<String> {
	private final Context context;

		ToastCallBack(Context context) {
		this.context = context;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Toast.makeText(context, responseInfo.result.toString(), Toast.LENGTH_LONG).show();
		// The same body text is also logged at debug level under tag "dev".
		Log.d("dev", responseInfo.result.toString());
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}
}
