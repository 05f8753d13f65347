package com.solteto.teacher.job;

import android.view.View;

/**
 * Click handler that closes the subject-choose fragment by calling its dismiss method.
 */
class DismissClickListener implements View.OnClickListener {
    SubjectChooseFragment fragment;

    DismissClickListener(SubjectChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
