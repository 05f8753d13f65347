/*
 * Caches a successful degree list response under the teacher_degree string resource and also keeps
 * it in the activity's degreeJson field, so both hold the same raw string.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.school.R;

/** 
 * @Description: (我的-个人资料修改学历回调)
 */ 
class DegreeCallback extends ResponseCallback {
	private final MyInfomationActivirty activity;
	DegreeCallback(MyInfomationActivirty activity,Context context){
		super(context);
		this.activity=activity;
	}
	@Override
	public void onSuccess(String response) {
		activity.cache.put(activity.getString(R.string.teacher_degree),
				response);
		activity.degreeJson = response;		
	}

}
