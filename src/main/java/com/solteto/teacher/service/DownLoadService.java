/*
 * Each start command reads the "url" extra, picks a new file under the app's apk folder and passes
 * the url, that path and an ApkInstallCallback holding the notifier to
 * DownloadNotifier.notify_progress. A command without a url stops at once. START_NOT_STICKY keeps
 * the system from restarting the service with a null intent after it is killed.
 */
package com.solteto.teacher.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;

import java.io.File;

/**
 * Downloads a new version of the app (the APK at the "url" extra) with a progress notification,
 * then opens the installer and stops (ApkInstallCallback).
 */
public class DownLoadService extends Service {

    public static final String EXTRA_URL = "url";
    private static final int NOTIFICATION_ID = 0x4c4f4144;

    File apkFile;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null on a system restart; stopSelf(startId) stops the service only if
        // no later start has arrived, so a running download is not cut off.
        String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        if (StringUtils.isEmpty(url)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        File dir = new File(CommonConfig.sdCardAppDir, "apk");
        // A failed mkdirs is only logged; the download still goes ahead with the path below.
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtils.e("DownLoadService", "cannot make " + dir);
        }
        // The time stamp gives each download its own file name.
        String path = new File(dir, "teacher_" + System.currentTimeMillis() + ".apk").getAbsolutePath();

        int piFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists from API 23 on, so older versions get FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= 23) {
            piFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), piFlags);
        DownloadNotifier notifier = new DownloadNotifier(this, NOTIFICATION_ID);
        notifier.notify_progress(contentIntent, getApplicationInfo().icon, "开始下载新版本",
                "正在下载新版本", "正在下载...", false, false, false, url, path,
                new ApkInstallCallback(this, notifier));
        return START_NOT_STICKY;
    }
}
