/*
 * Handles a pick in a popup list: it resets the arrow icon, closes the popup, marks the chosen row
 * in the shared adapter, shows that row's text in the selected view, then forwards the click to an
 * optional outer listener.
 */
package com.solteto.teacher.utils;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solteto.teacher.school.R;
import com.solteto.teacher.zujuan.SelectableListAdapter;

final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final View arrowView;
    final PopupWindow popupWindow;
    final SelectableListAdapter adapter;
    final View selectedView;
    final AdapterView.OnItemClickListener outerListener;

    PopupItemClickListener(View arrowView,
                           PopupWindow popupWindow, SelectableListAdapter adapter,
                           View selectedView, AdapterView.OnItemClickListener outerListener) {
        this.arrowView = arrowView;
        this.popupWindow = popupWindow;
        this.adapter = adapter;
        this.selectedView = selectedView;
        this.outerListener = outerListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        ((ImageView) arrowView).setImageResource(R.drawable.down_icon);

        popupWindow.dismiss();
        // The position is stored before notifyDataSetChanged so that the redraw highlights the new
        // row.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();

        // instanceof is false for null, so a missing selectedView is skipped.
        if (selectedView instanceof TextView) {
            ((TextView) selectedView).setText(adapter.getMItem(position));
        }

        // The outer listener runs last, after the popup and adapter state are already updated.
        if (outerListener != null) {
            outerListener.onItemClick(parent, view, position, id);
        }
    }
}
