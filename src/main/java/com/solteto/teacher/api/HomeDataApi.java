/*
 * Sends one POST to the teacher home index endpoint with a hand-built form body; ToastCallBack
 * then shows the raw response text, or the error message, as a toast.
 */
package com.solteto.teacher.api;

import android.content.Context;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

public class HomeDataApi {
	
 public static void getData(Context context)
 {
	 RequestParams params = new RequestParams();
	 params.addHeader("Content-Type", "application/x-www-form-urlencoded");
	 String param = "token=YOUR_TOKEN&uid=1";
		try {
			// The body is a raw entity, so the string must already be url-encoded to match the
			// header; if the encoding exception occurs it is swallowed and the request goes out
			// without this body.
			params.setBodyEntity(new StringEntity(param, "utf-8"));
		} catch (UnsupportedEncodingException e) {}
		MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.teacher-app.example/v1/home/teacher/index" , params,
				new ToastCallBack(context));
	}

}
