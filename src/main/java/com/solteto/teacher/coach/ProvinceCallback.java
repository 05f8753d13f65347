/*
 * Handles the province list response: it keeps the raw JSON for SchoolActivity and, when err_no is
 * 0, stores it in preferences under the key initData reads and sets the parsed provinces.
 */
package com.solteto.teacher.coach;

import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.model.json.school.JsonRegion;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.PreferenceHelper;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ProvinceCallback extends RequestCallBack<String> {
	final ApplyCoachctivity activity;
	ProvinceCallback(ApplyCoachctivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String json = responseInfo.result;
		activity.provinceJson = json;

		try {
			JsonRegion jr = JsonUtils.getObject(json, JsonRegion.class);
			int error_no = jr.getErr_no();

			// Only a zero err_no is cached, so after an error response initData requests the
			// regions again the next time it runs.
			if (error_no == 0) {
				PreferenceHelper.setData(activity, "ACacheSchoolPeivince", json);
				activity.provinces = jr.getResults();
			}
		} catch (JSONException e) {
		}

	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}
}
