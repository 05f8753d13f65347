/*
 * Each click flips a content view between visible and gone and swaps the arrow image to match: the
 * up arrow while content shows, the down arrow while it is hidden.
 */
package com.solteto.teacher.commom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.school.R;

final class ExpandToggleClickListener implements View.OnClickListener {
    final TextView contentView;
    final ImageView arrowView;
    /**
     * True means the next click shows the content. It starts true, so the first click reveals the
     * content whatever its visibility was before.
     */
    Boolean isOpen = true;

    ExpandToggleClickListener(TextView contentView, ImageView arrowView) {
        this.contentView = contentView;
        this.arrowView = arrowView;
    }

    @Override
    public void onClick(View v) {
        if (isOpen) {
            isOpen = false;
            contentView.setVisibility(View.VISIBLE);
            arrowView.setBackgroundResource(R.drawable.arrow_up_float);
        } else {
            isOpen = true;
            arrowView.setBackgroundResource(R.drawable.arrow_down_float);//改变显示的图片
            contentView.setVisibility(View.GONE);
        }
    }
}
