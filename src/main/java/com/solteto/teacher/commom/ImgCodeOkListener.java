/*
 * Confirm click for a text prompt. When a callback is set, empty trimmed text shows a centered
 * toast and keeps the dialog open. Otherwise the trimmed text goes to onOk with null as the second
 * argument, and the dialog closes. With no callback the click only dismisses and skips the check.
 */
package com.solteto.teacher.commom;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

final class ImgCodeOkListener implements View.OnClickListener {
    final InputCallback callback;
    final EditText input;
    final Activity activity;
    final Dialog dialog;

    ImgCodeOkListener(InputCallback callback, EditText input, Activity activity, Dialog dialog) {
        this.callback = callback;
        this.input = input;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            if ("".equals(input.getText().toString().trim())) {
                DialogUtils.showToastAtCenter(activity, "请输入图形验证码");
            } else {
                callback.onOk(input.getText().toString().trim(), null);
                dialog.dismiss();
            }
        } else {
            dialog.dismiss();
        }
    }
}
