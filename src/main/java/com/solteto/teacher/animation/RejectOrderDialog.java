/*
 * Lets the user type a reason and reject the order identified by orderId. onCreateView inflates
 * the form, gives the cancel text a plain dismiss, and hands the submit text to
 * RejectSubmitListener, which reads the reason, dismisses this dialog and sends the request.
 */
package com.solteto.teacher.animation;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solteto.teacher.animation.listener.BaseDialog;
import com.solteto.teacher.school.R;

/**
 * 填写驳回理由并驳回作业订单的弹窗
 */
public class RejectOrderDialog extends BaseDialog {

    /**
     * These fields are package-visible so RejectSubmitListener and RejectOrderCallback can read
     * the order id and use the activity for toasts and finishing.
     */
    Activity activity;
    String orderId;

    public RejectOrderDialog(Activity activity, String orderId) {
        super(activity);
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        heightScale(0.5f);
        View inflate = View.inflate(activity, R.layout.edittext_with_hit, null);
        EditText content_reject = (EditText) inflate.findViewById(R.id.content_reject);
        TextView tv_give_up = (TextView) inflate.findViewById(R.id.tv_give_up);
        TextView tv_reject_order = (TextView) inflate.findViewById(R.id.tv_reject_order);
        tv_give_up.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The EditText itself is passed in, so the reason is read at click time, not when the view
        // is built.
        tv_reject_order.setOnClickListener(new RejectSubmitListener( RejectOrderDialog.this,content_reject));
        return inflate;
    }
}
