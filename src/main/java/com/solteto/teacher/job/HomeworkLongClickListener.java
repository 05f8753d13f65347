/*
 * Long-press handler that opens the shared delete dialog with a DeleteClickListener bound to the
 * pressed row.
 */
package com.solteto.teacher.job;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.commom.DialogUtils;

class HomeworkLongClickListener implements AdapterView.OnItemLongClickListener {
    HomeworkHistoryFragment fragment;

    HomeworkLongClickListener(HomeworkHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Only position 1 is excluded, and returning false leaves that long press unconsumed;
        // position 0 and all higher positions are offered.
        if (position == 1) {
            return false;
        }
        DialogUtils.showDelCommon(fragment.getActivity(), new DeleteClickListener(this, position));
        return true;
    }
}
