/*
 * On an item tap, closes the popup and then forwards the position and id to the wrapped listener.
 * Parent and view are passed as null, so the wrapped listener may use only position and id.
 */
package com.solteto.teacher.commom;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final PopupWindow popup;
    final android.widget.AdapterView.OnItemClickListener listener;

    PopupItemClickListener(PopupWindow popup, android.widget.AdapterView.OnItemClickListener listener) {
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        popup.dismiss();

        listener.onItemClick(null, null, position, id);
    }
}
