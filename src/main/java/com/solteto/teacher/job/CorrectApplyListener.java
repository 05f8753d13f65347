/*
 * Handles the buttons of JobCorrectCallback's showZGRZ dialog: OK does nothing, and cancel opens
 * ApplyCoachctivity through the outer callback's fragment.
 */
package com.solteto.teacher.job;

import com.solteto.teacher.commom.ConfirmCallback;
import com.solteto.teacher.coach.ApplyCoachctivity;

class CorrectApplyListener implements ConfirmCallback {
    final JobCorrectCallback outer;

    CorrectApplyListener(JobCorrectCallback outer) {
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
