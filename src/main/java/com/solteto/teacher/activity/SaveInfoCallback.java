/*
 * Completes the personal info edit once the server accepts it. It copies the values shown in the
 * activity's text fields into the shared user info, caches that object under "myInfoDetail", then
 * closes the progress dialog and the activity. On failure it closes the progress dialog, and only
 * code 3052 gets a failure toast.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;

class SaveInfoCallback extends ResponseCallback {

	private final MyInfomationActivirty activity;

	 SaveInfoCallback(MyInfomationActivirty activity,
			Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		LogUtils.showToastForever(activity, "修改成功");

		MyApplication.getInstance().getMyInfoDetail()
				.setDegrees_t(activity.degreeText.getText().toString().trim());
		MyApplication.getInstance().getMyInfoDetail()
				.setEdu_age_t(activity.eduAgeText.getText().toString().trim());
		MyApplication.getInstance().getMyInfoDetail()
				.setSpecial_t(activity.specialText.getText().toString().trim());
		MyApplication.getInstance().getMyInfoDetail()
				.setUnit_t(activity.unitText.getText().toString().trim());
		MyApplication.getInstance().getMyInfoDetail()
				.setUser_type(activity.userTypeText.getText().toString().trim());

		// The grade is stored as gradeId, the number InfoGradeItemClickListener derives, not as
		// the grade text.
		MyApplication.getInstance().getMyInfoDetail().setCourse_id_t(activity.gradeId);
		MyApplication.getInstance().getMyInfoDetail()
				.setSchool_t(activity.schoolText.getText().toString().trim());
		MyApplication.getInstance().getMyInfoDetail()
				.setSpecialty_t(activity.specialtyText.getText().toString().trim());

		// With no subject picked, the stored subject name is left unchanged.
		if (activity.selectedSubject != null) {
			MyApplication.getInstance().getMyInfoDetail()
					.setSubject_name(activity.selectedSubject.getName());
		}
		// Experience and achievements are written together and only when experience is non-empty;
		// an empty experience keeps both old values.
		if (!StringUtils.isEmpty(activity.experience)) {
			MyApplication.getInstance().getMyInfoDetail()
					.setExperience_t(activity.experience);
			MyApplication.getInstance().getMyInfoDetail()
					.setAchievements_t(activity.achievements);
		}
		// Maps the sex label to a code: "保密" gives "0", "男" gives "1", and any other text, empty
		// included, gives "2".
		String sex = "0";
		if (StringUtils.isEquals(activity.sexText.getText().toString()
				.trim(), "保密")) {
			sex = "0";
		} else if(StringUtils.isEquals(activity.sexText.getText().toString()
				.trim(), "男")){
			sex = "1";
		}else {
			sex = "2";
		}
		MyApplication.getInstance().getMyInfoDetail().setSex(sex);
		MyApplication.getInstance().getMyInfoDetail()
				.setFull_name(activity.fullNameText.getText().toString().trim());

		// Cached only after all setters ran, so the stored object includes every update above.
		activity.cache.put("myInfoDetail", MyApplication.getInstance()
				.getMyInfoDetail());

		if (activity != null) {
			activity.progressDialog.dismiss();
		}
		activity.saveView.setVisibility(View.INVISIBLE);
		activity.finish();
	}

	@Override
	public void onFailure(int code) {
		super.onFailure(code);
		if (activity != null) {
			activity.progressDialog.dismiss();
		}
		if (code == 3052) {
			LogUtils.showToastForever(activity, "修改失败");
		}
	}

	

}
