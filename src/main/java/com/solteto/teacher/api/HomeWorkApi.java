/*
 * Static wrappers for the homework, class and student endpoints. Each builds a fresh
 * RequestParams, fills it from the arguments and hands it with the caller's callback to the shared
 * MyHttpUtil client. The list, create and class calls go out as GET with query-string fields
 * through sendByGet, while the search, marking and submit calls go out as POST with body fields
 * through send. Parsing and errors are left to the callback.
 */
package com.solteto.teacher.api;

import com.alibaba.fastjson.JSONArray;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

import java.util.List;
import java.util.Map;

public class HomeWorkApi {

	// 作业首页
	public static void homeWorkList(String user_id, int page, int size,
			String work_name, RequestCallBack<String> back) {

		RequestParams params = new RequestParams();
		params.addQueryStringParameter("user_id", user_id);
		// page and size are turned into decimal strings by string concatenation, so page 2 and
		// size 20 go out as "2" and "20".
		params.addQueryStringParameter("page", "" + page);
		params.addQueryStringParameter("size", "" + size);
		params.addQueryStringParameter("work_name", work_name);

		MyHttpUtil
				.getHttpUtils()
				.sendByGet(
						HttpRequest.HttpMethod.GET,
						"https://api.teacher-app.example/v1/homework/manage_homepage/get_homepage",
						params, back);

	}

	// 创建练习
	public static void releaseHomeWork(String id, String paper_name,
			String sub_time, String score, String test_time,List<Map<String,String>> make_work,
			String remark, String subject_id, RequestCallBack<String> back) {

		RequestParams params = new RequestParams();
		params.addQueryStringParameter("id", id);
		params.addQueryStringParameter("paper_name", paper_name);
		// A fixed time of day is appended, so a sub_time of "D" is sent as "D 08:00:00"; callers
		// pass only the day part, and a value that already has a time would end up with two.
		params.addQueryStringParameter("sub_time", sub_time + " 08:00:00");
		params.addQueryStringParameter("test_time", test_time );
		params.addQueryStringParameter("score", score);
		// The list of maps is serialized with fastjson into one JSON array string, so a single map
		// {a=1} is sent as [{"a":"1"}].
		params.addQueryStringParameter("make_work", JSONArray.toJSONString(make_work));
		params.addQueryStringParameter("remark", remark);
		params.addQueryStringParameter("subject_id", subject_id);

		MyHttpUtil.getHttpUtils().sendByGet(HttpRequest.HttpMethod.GET,
				"https://api.teacher-app.example/v1/homework/manage_homepage/createHomework",
				params, back);

	}

	// 获取班级页面,教师端的班级
	public static void getClassList(RequestCallBack<String> back) {

		// No fields are added, so only what the shared client itself puts on the request reaches
		// the class list endpoint.
		RequestParams params = new RequestParams();

		MyHttpUtil.getHttpUtils().sendByGet(HttpRequest.HttpMethod.GET,
				"https://api.teacher-app.example/v1/paper/paperclass/listClassApp",
				params, back);

	}

	// 搜索学生
	public static void getStudentList(String full_name, RequestCallBack<String> back) {
		RequestParams params = new RequestParams();
		// The name is added only when StringUtils.isEmpty is false, so an empty search name is
		// never sent.
		if (!StringUtils.isEmpty(full_name)) {
			params.addBodyParameter("full_name", full_name);
		}
		// Unlike the list calls above, the search is sent as a POST with its name in the body.
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.teacher-app.example/v1/paper/paperclass/searchAddressBook",
						params, back);
	}

	// 作业批改
	public static void markingHomeWork(String homework_id, String student_id,
			RequestCallBack<String> back) {

		RequestParams params = new RequestParams();
		params.addBodyParameter("homework_id", homework_id);
		params.addBodyParameter("student_id", student_id);

		// Both ids are logged at error level under tag "hw", joined by "----".
		LogUtils.e("hw", homework_id + "----" + student_id);

		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.teacher-app.example/v1/optimize/optimize/viewCorrect", params, back);

	}

	// 提交批改作业接口
	public static void submitMarkingHomeWork(String homework_answerid,
			String score, String ch_givescore, String ansimg, String remark,
			RequestCallBack<String> back) {

		// All five values are sent as body fields exactly as given, so score and ch_givescore stay
		// strings and are not checked here.
		RequestParams params = new RequestParams();
		params.addBodyParameter("homework_answerid", homework_answerid);
		params.addBodyParameter("score", score);
		params.addBodyParameter("ch_givescore", ch_givescore);
		params.addBodyParameter("ansimg", ansimg);
		params.addBodyParameter("remark", remark);

		// Only ch_givescore is logged, with a dashed prefix.
		LogUtils.e("hw", "-------" + ch_givescore);

		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.teacher-app.example/v1/homework/homework_preview/correct", params, back);

	}

}
