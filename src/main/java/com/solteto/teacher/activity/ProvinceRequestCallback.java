/*
 * Province request handler. It keeps the raw response in the activity's schoolProvince. When the
 * response parses with err_no 0, it caches it under ACacheSchoolPeivince and opens the school
 * dialog.
 */
package com.solteto.teacher.activity;

import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.model.json.school.JsonRegion;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.PreferenceHelper;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 省份回调
 *
 */
class ProvinceRequestCallback extends RequestCallBack<String> {

	final MainActivity activity;

	ProvinceRequestCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String obj = responseInfo.result;
		// Stored before the check, so schoolProvince holds the response even when err_no is
		// nonzero or parsing fails.
		activity.schoolProvince = obj;
		try {
			if (JsonUtils.getObject(obj, JsonRegion.class)
					.getErr_no() == 0) {
				PreferenceHelper.setData(
						activity,
						"ACacheSchoolPeivince", obj);
				activity.showSchoolDialog();
			}
		} catch (JSONException e) {
		}
	}

	@Override
	public void onFailure(HttpException e, String msg) {
	}
}
