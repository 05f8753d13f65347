/*
 * Requests schedule data by POSTing a single body parameter through the shared client from
 * MyHttpUtil.getHttpUtils(), and returns the raw String response to the caller's callback.
 */
package com.solteto.teacher.api;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

/**
 * 课表API
 */
public class ScheduleApi {

	/**
	 * 本月课表列表
	 * 
	 * @param Time
	 *            日期
	 * @param callback
	 *            请求回调
	 */
	public static void getMonthSchedule(String Time, RequestCallBack<String> callback) {
		RequestParams req = new RequestParams();
		// String.valueOf turns a null Time into the text "null", so a value is always sent.
		req.addBodyParameter("time", String.valueOf(Time));
		MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.teacher-app.example/v1/curriculum/schedule/get_schedule", req,
				callback);
	}

	/**
	 * 指定周课表
	 * 
	 * @param time_mktime
	 *            周起始时间
	 * @param callback
	 *            请求回调
	 */
	public static void getWeekSchedule(String time_mktime,RequestCallBack<String> callback) {
		RequestParams req = new RequestParams();
		// The argument goes out unchanged under the key week_start, without the conversion used
		// above.
		req.addBodyParameter("week_start", time_mktime);
		MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.teacher-app.example/v1/curriculum/curriculumweek/index", req,
				callback);
		
	}

}
