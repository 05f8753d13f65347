package com.solteto.teacher.job;

import android.app.AlertDialog;
import android.view.View;

import com.solteto.teacher.school.R;

/**
 * Opens an AlertDialog titled with the student-note label. It shows the full note stored in the
 * tapped view's tag and has a single confirm button that closes it.
 */
class NoteClickListener implements View.OnClickListener {
    HomeworkHistoryAdapter adapter;

    NoteClickListener(HomeworkHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(adapter.fragment.getContext()).
                setTitle("学生留言").setMessage((String) v.getTag(R.id.tv_desc_student)).
                setPositiveButton("确定", new NoteDismissListener(this)).show();
    }
}
