/*
 * Handles the reply to a correcting request whose job is held as a JSON string. On success it
 * parses that string into a Job and opens HomeworkCorrectingActivity with it. On failure, the four
 * listed codes open the showZGRZ dialog wired to CorrectApplyListener, and other codes go to the
 * fragment's message dialog. Unlike HomeworkCorrectCallback, it owns no progress dialog.
 */
package com.solteto.teacher.job;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.job.activity.HomeworkCorrectingActivity;

class JobCorrectCallback extends ResponseCallback {
    final JobPlazaFragment plazaFragment;
    final String jobJson;
    JobCorrectCallback(JobPlazaFragment fragment,Context context,String jobJson) {
        super(context);
        plazaFragment= fragment;
        this.jobJson=jobJson;
    }
    @Override
    public void onSuccess(String response) {
        // Like the failure path, this checks whether the fragment is still attached.
        if (plazaFragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(plazaFragment.getActivity(), HomeworkCorrectingActivity.class);
        // The JSON is parsed only here, so malformed jobJson shows up as a fastjson exception on
        // success, not when the callback is built.
        intent.putExtra("homework", JSON.parseObject(jobJson, Job.class));
        plazaFragment.startActivity(intent);

    }

    @Override
    public void showBusinessFail(String msg) {
    }

    @Override
    public void onFailure(int errorNo, final String msg) {
        if(plazaFragment.getActivity()!=null) {
            switch (errorNo) {
                case 5008:
                case 5009:
                case 5010:
                case 5017:
                    DialogUtils.showZGRZ(plazaFragment.getActivity(), msg, errorNo, new CorrectApplyListener(this));
                    break;
                default:
                    plazaFragment.showMessageDialog(errorNo, msg);
            }
        }
    }
}
