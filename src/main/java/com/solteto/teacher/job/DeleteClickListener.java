/*
 * Click handler that forwards the saved row position to the history fragment's deleteHomework
 * method, through the HomeworkLongClickListener that created it.
 */
package com.solteto.teacher.job;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    HomeworkLongClickListener parent;
    int position;

    DeleteClickListener(HomeworkLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.deleteHomework(position);
    }
}
