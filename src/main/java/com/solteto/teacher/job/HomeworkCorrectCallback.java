/*
 * Handles a server reply for JobPlazaFragment while a progress dialog is showing; the clicked
 * view's tag carries the homework. Success closes the dialog and opens HomeworkCorrectingActivity
 * with that homework, and a no_success reply only closes the dialog. On failure, the four listed
 * error codes open the showZGRZ dialog wired to CoachApplyDialogListener, and any other code goes
 * to the fragment's message dialog. Each path first checks getActivity(), so nothing runs once the
 * fragment is detached.
 */
package com.solteto.teacher.job;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.job.activity.HomeworkCorrectingActivity;
import com.solteto.teacher.school.R;

import java.io.Serializable;

class HomeworkCorrectCallback extends ResponseCallback {
    final JobPlazaFragment plazaFragment;
    final ProgressDialog dialog;
    final View view;

    HomeworkCorrectCallback(JobPlazaFragment plazaFragment, Context context, ProgressDialog dialog, View view) {
        super(context);
        this.plazaFragment = plazaFragment;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onSuccess(String response) {
        if (plazaFragment.getActivity() != null) {
            plazaFragment.dismiss(dialog);
            Intent intent = new Intent(plazaFragment.getActivity(), HomeworkCorrectingActivity.class);
            // The tag must hold a Serializable object or null; any other type makes this cast
            // throw ClassCastException.
            intent.putExtra("homework", (Serializable) view.getTag(R.id.jie_dan_tv));
            plazaFragment.startActivity(intent);
        }
    }

    @Override
    public void no_success() {
        if (plazaFragment.getActivity() != null) {
            plazaFragment.dismiss(dialog);
        }
    }

    @Override
    public void showBusinessFail(String msg) {
    }

    @Override
    public void onFailure(int errorNo, final String msg) {
        if (plazaFragment.getActivity() != null) {
            switch (errorNo) {
                case 5008:
                case 5009:
                case 5010:
                case 5017:
                    DialogUtils.showZGRZ(plazaFragment.getActivity(), msg, errorNo, new CoachApplyDialogListener(this));
                    break;
                default:
                    plazaFragment.showMessageDialog(errorNo, msg);
            }
        }
    }
}
