/*
 * When a popup closes, sets the arrow view given at construction back to the down_icon drawable.
 */
package com.solteto.teacher.zujuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.solteto.teacher.school.R;

class PopupDismissIconListener implements PopupWindow.OnDismissListener {

    final FilterByChapterFragment fragment;
    final View view;

    PopupDismissIconListener(FilterByChapterFragment statusListFragment, View arrowIcon) {
        this.fragment = statusListFragment;
        // onDismiss casts this view to ImageView, so the caller must pass an ImageView.
        this.view = arrowIcon;
    }

    @Override
    public void onDismiss() {
        ((ImageView) view).setImageResource(R.drawable.down_icon);
    }
}
