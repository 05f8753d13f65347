package com.solteto.teacher.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.model.json.bean.AppVersionBean;

import java.io.File;

/**
 * Checks the server for a newer app (TeacherApi.updateApp), offers it, downloads the APK with a
 * progress dialog (ApkDownloadTask) and opens the installer. Versions are compared by their
 * names ("2.3.0" against the installed one).
 */
public class UpdateManager {

    final Context context;
    int currentVersionCode;
    AppVersionBean appVersionBean;
    String downloadUrl;
    String updateLog;
    String saveDir;
    String apkPath;
    String tempPath;
    String downloadedText;
    String totalText;
    int progress;
    /**
     * Read by the download thread. volatile makes a change made on the UI thread visible there.
     */
    volatile boolean cancelled;
    ProgressDialog checkDialog;
    Dialog progressDialog;
    ProgressBar progressBar;
    TextView progressText;
    final Handler handler;

    public UpdateManager(Context context) {
        this.context = context;
        this.handler = new UpdateProgressHandler(this);
    }

    /**
     * Asks the server for the newest version. With showResult, a "checking" dialog is shown and
     * the teacher is told when the app is up to date or the check failed; a newer version is
     * always offered.
     */
    public void checkAppUpdate(boolean showResult) {
        // Worked out again on each check, before the request, from the installed version name.
        currentVersionCode = versionNumber(installedVersionName());
        if (showResult) {
            // The last true makes the dialog cancelable with back. The true before it gives a
            // spinner rather than a percentage.
            checkDialog = ProgressDialog.show(context, null, "正在检测，请稍后...", true, true);
        }
        TeacherApi.updateApp(new VersionCheckCallback(new UpdateCheckHandler(this, showResult)));
    }

    /**
     * Offers the new version with its update log.
     */
    void showNoticeDialog() {
        new AlertDialog.Builder(context)
                .setTitle("软件版本更新")
                .setMessage(updateLog)
                .setPositiveButton("立即更新", new DownloadConfirmListener(this))
                .setNegativeButton("以后再说", new DismissOnClickListener(this))
                .create()
                .show();
    }

    /**
     * Shows the download progress and starts the download.
     */
    void showDownloadDialog() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = ActivityUtils.dip2px(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressText = new TextView(context);
        layout.addView(progressBar);
        layout.addView(progressText);

        // Reset before the new thread starts, so a cancel from an earlier download does not stop
        // this one.
        cancelled = false;
        progressDialog = new AlertDialog.Builder(context)
                .setTitle("正在下载新版本")
                .setView(layout)
                .setNegativeButton("取消", new DownloadCancelClickListener(this))
                .setOnCancelListener(new DownloadCancelListener(this))
                .create();
        // The dialog closes only through its Cancel button or back, and both have listeners.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The download runs off the main thread, because network and file work there would block
        // the screen.
        new Thread(new ApkDownloadTask(this), "ApkDownload").start();
    }

    /**
     * Opens the system installer on the downloaded APK.
     */
    void installApk() {
        // Nothing is opened when no path was set or the file is gone.
        if (apkPath == null) {
            return;
        }
        File apkFile = new File(apkPath);
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 0: the app is up to date; 1: the check failed.
     */
    void notifyUpdateResult(int result) {
        String message = result == 0 ? "您当前已经是最新版本" : "无法获取版本更新信息";
        new AlertDialog.Builder(context)
                .setTitle("系统提示")
                .setMessage(message)
                .setPositiveButton("确定", new DismissOnClickListener(this))
                .create()
                .show();
    }

    private String installedVersionName() {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives a null name, which versionNumber turns into 0.
            return null;
        }
    }

    /**
     * "2.3.10" gives 2003010: up to three parts of up to three digits each; anything unreadable
     * gives 0.
     */
    static int versionNumber(String versionName) {
        if (StringUtils.isEmpty(versionName)) {
            return 0;
        }
        String[] parts = versionName.trim().split("\\.");
        int number = 0;
        for (int i = 0; i < 3; i++) {
            int part = 0;
            if (i < parts.length) {
                try {
                    // Everything from the first non-digit on is cut, so "10-beta" gives 10. A part
                    // that starts with a non-digit becomes "", parseInt throws, and the result is
                    // 0.
                    part = Integer.parseInt(parts[i].replaceAll("\\D.*$", ""));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
            // Capping each part at 999 stops it spilling into the next. The largest result,
            // 999999999, fits in an int.
            number = number * 1000 + Math.min(part, 999);
        }
        return number;
    }
}
