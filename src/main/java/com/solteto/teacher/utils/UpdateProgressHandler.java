/*
 * Applies download progress to the manager's UI on the handler's thread. Code 0 closes the
 * progress dialog and shows an SD-card toast, 1 refreshes the bar and the downloaded/total text,
 * and 2 closes the dialog and installs the APK.
 */
package com.solteto.teacher.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UpdateProgressHandler extends Handler {
    final UpdateManager manager;

    UpdateProgressHandler(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // 关闭进度条
                manager.progressDialog.dismiss();
                Toast.makeText(manager.context, "无法下载安装文件，请检查SD卡是否挂载",
                        Toast.LENGTH_LONG).show();
                break;
            // 正在下载
            case 1:
                // 设置进度条位置
                manager.progressBar.setProgress(manager.progress);
                // The bar and the label read manager fields, so the sender must update progress,
                // downloadedText and totalText before it posts message 1.
                manager.progressText.setText(manager.downloadedText + "/"
                        + manager.totalText);
                break;
            case 2:
                // 关闭进度条
                manager.progressDialog.dismiss();
                // 安装文件
                manager.installApk();
                break;
            default:
                break;
        }
    }
}
