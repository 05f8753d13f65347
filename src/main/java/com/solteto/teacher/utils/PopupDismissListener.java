/*
 * Whenever the popup closes, by any route, resets the arrow image to the down icon; arrowView must
 * be an ImageView or the cast throws.
 */
package com.solteto.teacher.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.solteto.teacher.school.R;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

    final View arrowView;

    PopupDismissListener(View arrowView) {
        this.arrowView = arrowView;
    }

    @Override
    public void onDismiss() {
        ((ImageView) arrowView).setImageResource(R.drawable.down_icon);
    }
}
