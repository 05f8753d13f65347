/*
 * Receives the region list over xUtils HTTP. It keeps the raw text in provinceJson. Only when the
 * text parses with err_no 0 does it cache the text in preferences and set provinceList; a parse
 * error is caught and changes nothing more.
 */
package com.solteto.teacher.activity;

import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.model.json.school.JsonRegion;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.PreferenceHelper;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class RegionCallback extends RequestCallBack<String> {

	private final MyInfomationActivirty activity;

	 RegionCallback(MyInfomationActivirty activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		String result = arg0.result;
		// Set before parsing, so provinceJson holds the text even when err_no is non-zero or
		// parsing throws.
		activity.provinceJson = result;
		try {
			JsonRegion obj = JsonUtils.getObject(result,
					JsonRegion.class);
			if (obj.getErr_no() == 0) {
				PreferenceHelper.setData(activity, "ACacheSchoolPeivince", result);
				activity.provinceList = obj.getResults();
			}
		} catch (JSONException e) {
		}

	}

}
