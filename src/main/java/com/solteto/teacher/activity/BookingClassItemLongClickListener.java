/*
 * Shows a dialog with a single delete option when a booking row is long-pressed, and hands the
 * pressed position to BookingClassDeleteListener.
 */
package com.solteto.teacher.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

class BookingClassItemLongClickListener implements OnItemLongClickListener {
    final BookingClassActivity activity;

    BookingClassItemLongClickListener(BookingClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // 设置点击事件

        builder.setItems(new String[]{"删除"}, new BookingClassDeleteListener(this, position));
        builder.create().show();
        // Returning false reports the long press as not consumed.
        return false;
    }
}
