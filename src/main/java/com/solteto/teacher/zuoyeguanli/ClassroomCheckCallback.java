/*
 * Decides where the arrange-homework step in MyHomeWorkActivity leads once the classroom list
 * arrives. With no classroom it shows a dialog whose confirm button opens ClassRoomActivity
 * through ClassroomDialogListener. Otherwise it opens ArrangeHomeWorkActivity.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.banjiguanlin.TeatherAndClassRoomBeanJson;
import com.solteto.teacher.commom.DialogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

class ClassroomCheckCallback extends ResponseCallback {
    final MyHomeWorkActivity activity;

    ClassroomCheckCallback(MyHomeWorkActivity activity,
                           Context ctx,
                           PullToRefreshAdapterViewBase listView) {
        // The list view goes to the base callback along with the context.
        super(ctx, listView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {

        TeatherAndClassRoomBeanJson classRoomJson = JSON.parseObject(response, TeatherAndClassRoomBeanJson.class);

        // Zero classrooms is the only case that shows the dialog.
        if (classRoomJson.getResults().getRes().size() == 0) {
            DialogUtils.showNoClassroom(this.activity, new ClassroomDialogListener(this));
        } else {
            // Resets to page 1, so the next job list load in JobListCallback clears jobList
            // instead of appending to it.
            activity.pageIndex = 1;
            Intent intent = new Intent(this.activity, ArrangeHomeWorkActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
