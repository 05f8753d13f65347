/*
 * Opens a dialog with a single delete option when a list row is long-pressed. The chosen option
 * and the pressed row's position go to DeleteGradeClickListener, which receives this listener and,
 * with it, the activity, adapter and item list it holds.
 */
package com.solteto.teacher.setupactivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.List;

class DeleteItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final QuestionForSubjectSetUpActivity activity;
    final ArrayAdapter adapter;
    final List items;

    DeleteItemLongClickListener(QuestionForSubjectSetUpActivity activity, ArrayAdapter adapter, List items) {
        this.activity = activity;
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(new String[]{"删除"}, new DeleteGradeClickListener(this, i));

        builder.create().show();
        // Returning false reports the long press to the AdapterView as not consumed.
        return false;

    }
}
