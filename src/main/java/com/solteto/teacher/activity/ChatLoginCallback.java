/*
 * Receives the result of the chat login started by ReLoginCallback. On success it reloads contacts
 * and groups, and on either result it opens MainActivity and closes the opening activity.
 */
package com.solteto.teacher.activity;

import android.content.Intent;

import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.utils.LogUtils;
import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

class ChatLoginCallback implements EMCallBack {
    final ReLoginCallback parent;

    ChatLoginCallback(ReLoginCallback parent) {
        this.parent = parent;
    }

    public void onProgress(int i, String s) {
    }


    public void onSuccess() {
        // Loading contacts is best effort: EaseMobException and NullPointerException are only
        // printed, so MainActivity still opens.
        try {
            CommonConfig.procesContactsAndGroups(parent.activity);
            LogUtils.e("ykl", " 重新获取好友");
        } catch (EaseMobException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        parent.activity.startActivity(new Intent(parent.activity,
                MainActivity.class));
        parent.activity.finish();
    }

    public void onError(int i, String s) {
        // Whether the code is -1005 or anything else, MainActivity still opens, so a failed chat
        // login does not keep the user on the opening screen.
        if (-1005 == i) {
            parent.activity.runOnUiThread(new EmptyTaskRunnable(this));
        }
        parent.activity.startActivity(new Intent(parent.activity,
                MainActivity.class));
        parent.activity.finish();
    }
}
