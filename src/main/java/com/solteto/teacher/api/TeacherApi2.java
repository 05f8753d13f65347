package com.solteto.teacher.api;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

/**
 * Teacher profile requests, each posted with the given user code.
 */
public class TeacherApi2 {
	
	/**
	 * 获取教师首页显示信息
	 * @param back
	 */
	public static void teachHomepage(String user_code,RequestCallBack<String> back) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("user_code", user_code);
		MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST,
				"https://api.teacher-app.example/v1/home/teacher/index", params, back);
	}
	
	/**
	 * 我的个人资料信息
	 * @param back
	 */
	public static void getMyInfoDetail(String user_code,RequestCallBack<String> back) {
		RequestParams params = new RequestParams();
		// A null user code sends no "id" at all rather than an empty one.
		if (user_code != null) {
			// The user code goes under the name "id" here but "user_code" in teachHomepage.
			params.addBodyParameter("id", user_code);
		}
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.teacher-app.example/v1/user/myinfo/get_myinfo",
						params, back);
	}
}
