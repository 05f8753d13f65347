/*
 * Reacts to the two buttons of the showZGRZ dialog that HomeworkCorrectCallback raises: OK does
 * nothing, while cancel opens ApplyCoachctivity from the fragment's activity.
 */
package com.solteto.teacher.job;

import com.solteto.teacher.commom.ConfirmCallback;
import com.solteto.teacher.coach.ApplyCoachctivity;

class CoachApplyDialogListener implements ConfirmCallback {
    final HomeworkCorrectCallback outer;

    CoachApplyDialogListener(HomeworkCorrectCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onOk() {

    }

    @Override
    public void onCancel() {
        ApplyCoachctivity.show(outer.plazaFragment.getActivity());
    }
}
