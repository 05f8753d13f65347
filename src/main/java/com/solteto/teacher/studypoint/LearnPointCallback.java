/*
 * Relays the result of the study point list request to LearnPointActivity: success JSON goes to
 * bindClassCount, and a failure runs the base handling and then the activity's error dialog.
 */
package com.solteto.teacher.studypoint;

import android.content.Context;
import android.widget.ListView;

import com.solteto.teacher.api.ResponseCallback;

class LearnPointCallback extends ResponseCallback{
	
	final LearnPointActivity activity;
	
	LearnPointCallback(LearnPointActivity host, Context context, ListView view){
		super(context, view);
		this.activity = host;
	}
	
	@Override
	public void onSuccess(String result) {
		activity.bindClassCount(result);
	}
	
	@Override
	public void onFailure(int errorCode, String msg) {
		super.onFailure(errorCode, msg);
		activity.showErrorDialog(errorCode, msg);
	}
}
