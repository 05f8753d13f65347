/*
 * Receives a version-check result on the handler's thread. Message 1 carries an AppVersionBean,
 * and any other code means the check failed. A newer version code stores the download URL and
 * update log on the manager and shows the notice dialog. In silent mode the check dialog is
 * closed, and no update (0) or failure (1) is reported through notifyUpdateResult.
 */
package com.solteto.teacher.utils;

import android.os.Handler;
import android.os.Message;

import com.solteto.teacher.model.json.bean.AppVersionBean;

class UpdateCheckHandler extends Handler {
    final UpdateManager manager;

    final boolean silent;

    UpdateCheckHandler(UpdateManager manager, boolean silent) {
        this.manager = manager;
        this.silent = silent;
    }

    @Override
    public void handleMessage(Message msg) {
        // A check dialog that exists but is not showing makes the whole result be dropped; a null
        // dialog lets handling go on.
        if (manager.checkDialog != null && !manager.checkDialog.isShowing()) {
            return;
        }
        // 关闭检测版本弹出框
        if (silent && manager.checkDialog != null) {
            manager.checkDialog.dismiss();
            manager.checkDialog = null;
        }

        // 判断当前版本是否已是最新
        if (msg.what == 1) {
            manager.appVersionBean = (AppVersionBean) msg.obj;
            // A null bean on message 1 does nothing, and no result is reported.
            if (null != manager.appVersionBean) {
                // 版本号递增
                if (manager.currentVersionCode < manager.appVersionBean
                        .getVersionCode()) {
                    manager.downloadUrl = manager.appVersionBean.getDownloadUrl();
                    manager.updateLog = manager.appVersionBean.getUpdateLog();
                    // 显示提示对话框
                    manager.showNoticeDialog();
                } else {
                    if (silent) {
                        manager.notifyUpdateResult(0);
                    }
                }
            }
        } else {
            if (silent) {
                manager.notifyUpdateResult(1);
            }
        }
    }
}
