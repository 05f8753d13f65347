/*
 * Static helpers that add one shared set of fields to an xUtils RequestParams: platform flag "1",
 * the current login token, the device model, the app version and edition "0". One variant writes
 * them as body fields for POST and the other as query-string fields for GET.
 */
package com.solteto.teacher.api;

import com.solteto.teacher.application.MyApplication;
import com.lidroid.xutils.http.RequestParams;

public class CommonParams {

	public static void setMustSendRequestParams(RequestParams params) {
		params.addBodyParameter("sys", "1");
		// The token is read on each call, so a value changed through MyApplication.setToken shows
		// up in later requests.
		String token = MyApplication.getToken();
		params.addBodyParameter("token", token);

		params.addBodyParameter("mcode", android.os.Build.MODEL);

		params.addBodyParameter("sv", "2.2.9");

		params.addBodyParameter("edition", "0");

	}

	public static void setMustSendRequestParamsByGet(RequestParams params) {
		// 如果用的是get
		params.addQueryStringParameter("sys", "1");
		String token = MyApplication.getToken();
		params.addQueryStringParameter("token", token);
		params.addQueryStringParameter("mcode", android.os.Build.MODEL);
		params.addQueryStringParameter("sv", "2.2.9");
		params.addQueryStringParameter("edition", "0");
	}

}
