/*
 * Wraps a logout callback. On success it clears the helper's contact and robot lists, resets the
 * user profile manager and closes the model's database before passing success on. Errors and
 * progress are only forwarded, and a null wrapped callback is allowed.
 */
package com.solteto.teacher.hxchat;

import com.easemob.EMCallBack;

class LogoutCallback implements EMCallBack {

    final EMCallBack callback;
    final ChatHelper helper;

    LogoutCallback(ChatHelper helper, EMCallBack callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        helper.setContactList(null);
        helper.setRobotList(null);
        helper.getUserProfileManager().reset();
        helper.getModel().closeDB();
        if (callback != null) {
            callback.onSuccess();
        }

    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    @Override
    public void onProgress(int progress, String status) {
        if (callback != null) {
            callback.onProgress(progress, status);
        }
    }

}
