/*
 * Submits a rejection when the reject button is tapped. It takes the typed reason, substitutes a
 * fixed default when the reason is blank, closes the dialog, and calls HomeworkApi with the
 * dialog's order id and a RejectOrderCallback.
 */
package com.solteto.teacher.animation;

import android.view.View;
import android.widget.EditText;

import com.solteto.teacher.job.HomeworkApi;
import com.solteto.teacher.utils.StringUtils;

class RejectSubmitListener implements View.OnClickListener{
    final RejectOrderDialog dialog;
    final EditText contentEdit;

    RejectSubmitListener(RejectOrderDialog rejectorderdialog, EditText content_reject) {
        this.dialog = rejectorderdialog;
        this.contentEdit = content_reject;
    }

    public void onClick(View view) {
        String rejectContent = contentEdit.getText().toString();
        // 未填写理由时使用默认驳回理由
        if (StringUtils.isEmpty(rejectContent)) {
            rejectContent = "同学,您提交的照片不够清晰/完整哦~,能不能重新拍照再提交一次哦~";
        }
        // The dialog is dismissed before the request, so the result is reported by toast through
        // the callback, not inside the dialog.
        dialog.dismiss();
        HomeworkApi.rejectpHomeWorkOrder(dialog.orderId, rejectContent, new RejectOrderCallback(this,this.dialog.activity));
    }
}
