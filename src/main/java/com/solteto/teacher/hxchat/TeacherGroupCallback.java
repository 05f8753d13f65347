/*
 * Caches a server response in the helper's settings store under the teacher_counps resource key on
 * success. On failure it removes that key after the base class handles the error, so readers find
 * no value rather than an outdated one.
 */
package com.solteto.teacher.hxchat;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;

class TeacherGroupCallback extends ResponseCallback {

    final ChatHelper helper;

    TeacherGroupCallback(ChatHelper helper, Context context) {
        super(context);
        this.helper = helper;
    }

    @Override
    public void onSuccess(String content) {
        helper.settings.put(helper.context.getString(R.string.teacher_counps), content);
        LogUtils.e("dev", "教师人群更新成功");
    }

    @Override
    public void onFailure(int errorNo) {
        super.onFailure(errorNo);
        helper.settings.remove(helper.context.getString(R.string.teacher_counps));
        LogUtils.e("dev", "教师人群更新失败");
    }
}
