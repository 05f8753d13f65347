/*
 * Carries the homework id through an answer request made by ClassRoomJobListFragment. When the
 * reply arrives while the fragment is attached, it opens JobDetailsShowActivity with that id, the
 * raw reply as resultStringAnswer and is_pub fixed to "2".
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.job.activity.JobDetailsShowActivity;

class JobDetailCallback extends ResponseCallback {
    final ClassRoomJobListFragment fragment;
    final String homeWorkId;

    JobDetailCallback(ClassRoomJobListFragment fragment, Context context, String homeWorkId) {
        super(context);
        this.fragment = fragment;
        this.homeWorkId = homeWorkId;
    }

    @Override
    public void onSuccess(String data) {
        if (fragment. getActivity() != null) {
            Intent intent = new Intent(fragment. getActivity(), JobDetailsShowActivity.class);
            intent.putExtra("homeWorkId", homeWorkId);
            intent.putExtra("is_pub", "2");
            intent.putExtra("resultStringAnswer", data);
            fragment.startActivity(intent);
        }
    }
}
