/*
 * Click handler for a delete confirmation that asks the fragment, reached through the stored
 * long-click listener, to delete the homework at the saved list position.
 */
package com.solteto.teacher.job;

import android.view.View;

class ConfirmDeleteClickListener implements View.OnClickListener {
    DeleteLongClickListener parent;
    int position;

    ConfirmDeleteClickListener(DeleteLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.deleteHomework(position);
    }
}
