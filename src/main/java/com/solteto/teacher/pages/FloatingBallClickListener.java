/*
 * Click listener for the floating ball on MarkingHomeWorkActivity; a click only shows a short
 * toast, with the stored activity as its context.
 */
package com.solteto.teacher.pages;

import android.view.View;

import com.solteto.teacher.utils.LogUtils;

class FloatingBallClickListener implements View.OnClickListener {
    final MarkingHomeWorkActivity activity;

    FloatingBallClickListener(MarkingHomeWorkActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogUtils.showToast(activity,"悬浮框事件");
    }
}
