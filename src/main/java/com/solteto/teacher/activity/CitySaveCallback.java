/*
 * Stores a successful city response, unparsed, in preferences under the key "ACacheSchoolCity",
 * with the owning activity as context; failures fall to the ResponseCallback defaults.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.PreferenceHelper;

/** 
 * @Description: 保存城市
 */ 
 class CitySaveCallback extends ResponseCallback {
	private final MyInfomationActivirty activity;
	CitySaveCallback(MyInfomationActivirty activity,Context context){
		super(context);
		this.activity=activity;
	}
	@Override
	public void onSuccess(String response) {
		PreferenceHelper.setData(activity,
				"ACacheSchoolCity", response);
		
	}

}
