/*
 * Click handler that asks ArrangeHomeWorkActivity to show its subject selection dialog; it holds
 * no state beyond that activity.
 */
package com.solteto.teacher.zuoyeguanli;

import android.view.View;

/**
 * 显示选择科目弹框的监听
 */
class SubjectDialogClickListener implements View.OnClickListener{
    final ArrangeHomeWorkActivity activity;

    SubjectDialogClickListener(ArrangeHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSubjectDialog();
    }
}
