/*
 * When the user confirms a push message dialog, this clears that message's notification by its id
 * and opens the homework order using the message's id and JSON. Cancelling leaves the notification
 * in place.
 */
package com.solteto.teacher.job;

import com.solteto.teacher.commom.ConfirmCallback;
import com.solteto.teacher.push.PushMessage;

class NotificationConfirmListener implements ConfirmCallback {
    final JobPlazaFragment plazaFragment;
    final PushMessage pushMessage;

    NotificationConfirmListener(JobPlazaFragment fragment, PushMessage pushMessage) {
        plazaFragment = fragment;
        this.pushMessage = pushMessage;
    }

    @Override
    public void onOk() {
        plazaFragment.notificationManager.cancel(pushMessage.getNotifactionId());
        //进入订单
        plazaFragment.loadHomeworkOrder(pushMessage.getId(), pushMessage.getJsonstr());
    }

    @Override
    public void onCancel() {

    }
}
