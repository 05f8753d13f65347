/*
 * Fetches lists for area and school pickers by POSTing to fixed endpoints through the shared
 * client from MyHttpUtil.getHttpUtils(). Each method builds its own RequestParams and hands the
 * raw String response to the caller's callback, so any parsing happens there.
 */
package com.solteto.teacher.api;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

/**
 * 常用区域选择器数据获取
 */
public class AreaApi {

		/**
		 * Adds no body parameters. The next two methods do the same and differ from this one only
		 * in endpoint.
		 */
		public static void get_provinces(RequestCallBack<String> callback) {
		RequestParams req = new RequestParams();
		MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.teacher-app.example/v1/user/area/getSchollCountryList", req,
				callback);
	}

	public static void get_citys(RequestCallBack<String> callback) {
		RequestParams req = new RequestParams();
		MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.teacher-app.example/v1/user/area/getAllCityList", req,
				callback);
	}


	public static void get_countys(RequestCallBack<String> callback) {
		RequestParams req = new RequestParams();
		MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.teacher-app.example/v1/user/area/getAllAddressList", req,
				callback);
	}

	public static void get_school_names(String region_id,RequestCallBack<String> callback) {
		RequestParams req = new RequestParams();
		// region_id is the only parameter any method here sends, and it is passed through
		// unchanged.
		req.addBodyParameter("region_id",region_id);
		MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.teacher-app.example/v1/user/area/getSchoolNameList", req,
				callback);
	}

}
