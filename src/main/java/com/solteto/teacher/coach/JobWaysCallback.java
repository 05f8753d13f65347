/*
 * Caches the job-title code response and rebuilds the activity's title list from it. The JSON is
 * stored under the teacher_counps key and kept in jobJson for the job dialog, and after parsing,
 * each entry's p_name is appended to jobNames.
 */
package com.solteto.teacher.coach;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonClassWaysBean;
import com.solteto.teacher.model.json.bean.ParamInfo;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;

import java.util.Iterator;
import java.util.List;

class JobWaysCallback extends ResponseCallback {
	final ApplyCoachctivity activity;
	JobWaysCallback(ApplyCoachctivity activity,Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		activity.cache.put(activity.getString(R.string.teacher_counps), t);
		activity.jobJson = t;
		JsonClassWaysBean jc = JsonUtils.getObject(activity.jobJson,
				JsonClassWaysBean.class);
		List<ParamInfo> jobWs = jc.getResults();
		Iterator<ParamInfo> jobIt = jobWs.iterator();
		// replace the default names only when the server sent some
		if (jobIt.hasNext()) {
			activity.jobNames.clear();
		}
		// For example, a response with two entries replaces the four defaults with those two
		// names, while an empty result list leaves the defaults in place.
		while (jobIt.hasNext()) {
			ParamInfo wayInfo = jobIt.next();
			activity.jobNames.add(wayInfo.getP_name());

		}
		activity.cache.put(activity.getString(R.string.teacher_counps), t);
	}
}
