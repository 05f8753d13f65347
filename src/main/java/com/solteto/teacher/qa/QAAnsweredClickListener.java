/*
 * On click, opens QAAnsweredActivity from the fragment's host activity, with no extras and no
 * result expected.
 */
package com.solteto.teacher.qa;

import android.content.Intent;
import android.view.View;

class QAAnsweredClickListener implements View.OnClickListener {
    final NewQuestionFragment fragment;

    QAAnsweredClickListener(NewQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), QAAnsweredActivity.class);
        fragment.startActivity(intent);
    }
}
