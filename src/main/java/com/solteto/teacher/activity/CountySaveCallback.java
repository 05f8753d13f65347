/*
 * Stores a successful county response string as is in preferences under "ACacheSchoolCounty", with
 * the owning activity as context; failures fall to the ResponseCallback defaults.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.PreferenceHelper;

/** 
 * @Description: 保存区域
 */ 
class CountySaveCallback extends ResponseCallback {
	final MyInfomationActivirty activity;
	CountySaveCallback(MyInfomationActivirty activity,Context context){
		super(context);
		this.activity=activity;
	}
	@Override
	public void onSuccess(String response) {
		PreferenceHelper.setData(activity,
				"ACacheSchoolCounty", response);
		
	}

}
