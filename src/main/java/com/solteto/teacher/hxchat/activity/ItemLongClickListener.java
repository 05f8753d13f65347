/*
 * Turns a long press on a row of SysNewsActivity's pull-to-refresh list into a confirm dialog, and
 * on the dialog's delete button asks the activity to delete that row. The row index is carried
 * from one callback to the other in pendingIndex, so onItemLongClick has to run before onClick.
 */
package com.solteto.teacher.hxchat.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

/**
 * A long press on a request asks whether to delete it, then deletes it.
 */
class ItemLongClickListener implements AdapterView.OnItemLongClickListener, DialogInterface.OnClickListener {

    final SysNewsActivity activity;
    /**
     * -1 means no row is waiting for confirmation, and onClick puts it back to -1 after each
     * deletion.
     */
    private int pendingIndex = -1;

    ItemLongClickListener(SysNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The pull-to-refresh list puts a header before the rows.
        int index = position - activity.listView.getRefreshableView().getHeaderViewsCount();
        // Header rows give a negative index, and returning false leaves the press unhandled. For
        // example, with one header, position 3 becomes index 2.
        if (index < 0 || index >= activity.messages.size()) {
            return false;
        }
        pendingIndex = index;
        new AlertDialog.Builder(activity)
                .setMessage("确定删除这条消息吗？")
                .setPositiveButton("删除", this)
                .setNegativeButton("取消", null)
                .show();
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The cancel button has no listener, so only the delete button reaches this method.
        if (pendingIndex >= 0) {
            activity.deleteItem(pendingIndex);
            pendingIndex = -1;
        }
    }
}
