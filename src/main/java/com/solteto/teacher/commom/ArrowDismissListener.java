/*
 * When the popup closes, sets the given arrow back to the down icon. The view must be an
 * ImageView, or the cast throws.
 */
package com.solteto.teacher.commom;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.solteto.teacher.school.R;

final class ArrowDismissListener implements PopupWindow.OnDismissListener {
    final View arrowView;

    ArrowDismissListener(View arrowView) {
        this.arrowView = arrowView;
    }

    @Override
    public void onDismiss() {
        ((ImageView) arrowView).setImageResource(R.drawable.down_icon);
    }
}
