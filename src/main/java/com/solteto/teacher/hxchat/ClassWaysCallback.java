/*
 * Caches a server response in the helper's settings store under the class_ways resource key on
 * success. On failure it removes that key after the base class handles the error, so no earlier
 * cached value outlives a failed refresh.
 */
package com.solteto.teacher.hxchat;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;

class ClassWaysCallback extends ResponseCallback {

    final ChatHelper helper;

    ClassWaysCallback(ChatHelper helper, Context context) {
        super(context);
        this.helper = helper;
    }

    @Override
    public void onSuccess(String content) {
        helper.settings.put(helper.context.getString(R.string.class_ways), content);
        LogUtils.e("dev", "授课方式更新成功");
    }

    @Override
    public void onFailure(int errorNo) {
        super.onFailure(errorNo);
        helper.settings.remove(helper.context.getString(R.string.class_ways));
        LogUtils.e("dev", "授课方式更新失败");
    }
}
