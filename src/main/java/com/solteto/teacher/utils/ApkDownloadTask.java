/*
 * Downloads an update APK on a background thread and reports progress and results through the
 * UpdateManager it is given. run reads the version name and download URL from the manager and
 * writes saveDir, apkPath, tempPath and the progress texts back into it. It signals the manager's
 * handler with message 0 on failure, 1 after each chunk read and 2 once the finished file is
 * renamed to its .apk name. If the APK already exists, the download is skipped and installApk is
 * called directly. Setting the manager's cancelled flag stops the loop after the current chunk.
 */
package com.solteto.teacher.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

class ApkDownloadTask implements Runnable {
    final UpdateManager manager;

    ApkDownloadTask(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        String apkName = "";
        String tmpApk = "";
        try {
            // 判断SD卡是否存在，并且是否具有读写权限
            apkName = "Teacher_" + manager.appVersionBean.getVersionName() + ".apk";
            tmpApk = "Teacher_" + manager.appVersionBean.getVersionName() + ".tmp";
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // 获得存储卡的路径
                manager.saveDir = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/dianzhijiaoyu/Update/";
                File file = new File(manager.saveDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                manager.apkPath = manager.saveDir + apkName;
                manager.tempPath = manager.saveDir + tmpApk;
            }
            // 没有挂载SD卡，无法下载文件
            if (manager.apkPath == null || manager.apkPath == "") {
                manager.handler.sendEmptyMessage(0);
                return;
            }

            File apkFile = new File(manager.apkPath);
            // 是否已下载更新文件
            if (apkFile.exists()) {
                manager.progressDialog.dismiss();
                // 安装文件
                manager.installApk();
                return;
            }
            // Bytes go to the .tmp name first, so a partial download never passes the
            // apkFile.exists check above.
            File tmpFile = new File(manager.tempPath);
            FileOutputStream fos = new FileOutputStream(tmpFile);

            URL url = new URL(manager.downloadUrl);
            // 创建连接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // 获取文件大小
            int length = conn.getContentLength();
            // 创建输入流
            InputStream is = conn.getInputStream();

            DecimalFormat df = new DecimalFormat("0.00");
            // Converts the byte count to MB with two decimals, for example 5,242,880 bytes gives
            // "5.00MB".
            manager.totalText = df.format((float) length / 1024 / 1024) + "MB";
            int count = 0;
            // 缓存
            byte[] buf = new byte[1024];
            // 写入到文件中
            do {
                int numread = is.read(buf);
                count += numread;
                // Progress is a whole percent, for example 2,621,440 of 5,242,880 bytes gives 50.
                manager.downloadedText = df.format((float) count / 1024 / 1024) + "MB";
                // 计算进度条位置
                manager.progress = (int) (((float) count / length) * 100);
                // 更新进度
                manager.handler.sendEmptyMessage(1);
                // read returns -1 at end of stream, and only then is the temp file renamed;
                // message 2 is sent only if that rename succeeds.
                if (numread <= 0) {
                    // 下载完成,改名移除临时文件的临时标识
                    if (tmpFile.renameTo(apkFile)) {
                        // 通知安装
                        manager.handler.sendEmptyMessage(2);
                    }
                    break;
                }
                fos.write(buf, 0, numread);
            } while (!manager.cancelled);// 点击取消就停止下载

            fos.close();
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            manager.handler.sendEmptyMessage(0);
        } catch (IOException e) {
            e.printStackTrace();
            manager.handler.sendEmptyMessage(0);
        }

    }
}
