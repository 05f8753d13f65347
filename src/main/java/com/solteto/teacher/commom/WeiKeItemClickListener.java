/*
 * Item click wrapper that dismisses the dialog and then forwards the same parent, view, position
 * and id to the wrapped listener. With a null wrapped listener, a pick only closes the dialog.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

final class WeiKeItemClickListener implements AdapterView.OnItemClickListener {
    final Dialog dialog;
    final AdapterView.OnItemClickListener listener;

    WeiKeItemClickListener(Dialog dialog, AdapterView.OnItemClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        if (listener != null) {
            listener.onItemClick(parent, view, position, id);
        }
    }
}
