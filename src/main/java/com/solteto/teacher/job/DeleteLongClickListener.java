/*
 * Long-press handler on the history list that opens the shared delete dialog and binds a
 * ConfirmDeleteClickListener to the pressed position.
 */
package com.solteto.teacher.job;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.commom.DialogUtils;

class DeleteLongClickListener implements AdapterView.OnItemLongClickListener {
    HomeworkHistoryFragment fragment;

    DeleteLongClickListener(HomeworkHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is never offered for deletion, and returning false leaves that long press
        // unconsumed.
        if (position == 0) {
            return false;
        }
        DialogUtils.showDelCommon(fragment.getActivity(), new ConfirmDeleteClickListener(this, position));
        return true;
    }
}
