/*
 * Click handler that starts a share. If there is no class type, it shares the homework to the
 * activity's class using the class id and name, with ShareViewCallback handling the reply.
 * Otherwise it shares the data item, with ShareDataCallback handling the reply. Both callbacks
 * open the share view from the server's reply.
 */
package com.solteto.teacher.job.activity;

import android.view.View;

import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;

class ShareClickListener implements View.OnClickListener {
    final JobDetailsShowActivity activity;
    private final String shareId;
    private final String classType;

    ShareClickListener(JobDetailsShowActivity activity, String shareId, String classType) {
        super();
        this.activity = activity;
        this.shareId = shareId;
        this.classType = classType;
    }

    @Override
    public void onClick(View view) {
        LogUtils.e("ykl", "分享数据的ID:" + this.shareId);
        if (StringUtils.isEmpty(classType)) {
            TeacherApi.shareClassHomework(this.shareId, this.activity.classId, this.activity.className, new ShareViewCallback(this, this.activity));
        } else {
            TeacherApi.shareData(this.shareId, new ShareDataCallback(this, this.activity));
        }
    }
}
