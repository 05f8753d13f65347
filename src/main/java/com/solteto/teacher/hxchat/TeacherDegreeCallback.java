/*
 * Caches a server response in the helper's settings store under the teacher_degree resource key on
 * success. On failure it removes that key after the base class handles the error, so readers find
 * no value rather than an outdated one.
 */
package com.solteto.teacher.hxchat;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;

class TeacherDegreeCallback extends ResponseCallback {

    final ChatHelper helper;

    TeacherDegreeCallback(ChatHelper helper, Context context) {
        super(context);
        this.helper = helper;
    }

    @Override
    public void onSuccess(String content) {
        helper.settings.put(helper.context.getString(R.string.teacher_degree), content);
        LogUtils.e("dev", "教师学历更新成功");
    }

    @Override
    public void onFailure(int errorNo) {
        super.onFailure(errorNo);
        helper.settings.remove(helper.context.getString(R.string.teacher_degree));
        LogUtils.e("dev", "教师学历更新失败");
    }
}
