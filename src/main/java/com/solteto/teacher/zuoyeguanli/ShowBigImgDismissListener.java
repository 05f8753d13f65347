/*
 * Closes the big-image dialog when its view is clicked by calling dismiss on the dialog fragment
 * that owns the listener.
 */
package com.solteto.teacher.zuoyeguanli;

import android.view.View;

/**
 * 关闭弹框的监听
 */
class ShowBigImgDismissListener implements View.OnClickListener{
    final ShowBigImgDialogFragment fragment;

    ShowBigImgDismissListener(ShowBigImgDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
