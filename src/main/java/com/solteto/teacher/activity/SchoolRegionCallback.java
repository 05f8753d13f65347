/*
 * Parses the region reply into JsonRegion, stores its results as activity.schoolList, builds a
 * SchoolFragment from that list and 4, and shows it.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.fragment.SchoolFragment;
import com.solteto.teacher.model.json.school.JsonRegion;
import com.solteto.teacher.utils.JsonUtils;

class SchoolRegionCallback extends ResponseCallback {

	private final SchoolActivity activity;

	SchoolRegionCallback(SchoolActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		JsonRegion jsonRegion = JsonUtils.getObject(response, JsonRegion.class);
		activity.schoolList = jsonRegion.getResults();
		// A new fragment is built on each successful reply, replacing the one held by the
		// activity.
		activity.schoolFragment = new SchoolFragment(activity.schoolList, 4);
		activity.showSchoolFragment();

	}

}
