/*
 * Confirming sets the activity's flag and then calls uploadPicsThenPublish on
 * ArrangeHomeWorkActivity. Cancelling does nothing.
 */
package com.solteto.teacher.zuoyeguanli;

import com.solteto.teacher.commom.ConfirmCallback;

/**
 *Confirm 参考答案
 */

class PublishConfirmListener implements ConfirmCallback {
    final ArrangeHomeWorkActivity activity;

    PublishConfirmListener(ArrangeHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        activity.flag = true;
        activity.uploadPicsThenPublish();
    }

    @Override
    public void onCancel() {

    }
}
