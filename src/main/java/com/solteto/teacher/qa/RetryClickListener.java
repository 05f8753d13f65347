/*
 * Retries the teacher-question load by reaching the fragment through the failed callback and
 * calling its loadQuestions.
 */
package com.solteto.teacher.qa;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final MyQuestionLoadCallback parent;

    RetryClickListener(MyQuestionLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.loadQuestions();
    }
}
