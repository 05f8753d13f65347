/*
 * Ends the xUtils audio download started by VoiceFileLoadCallback. Either outcome dismisses the
 * loading dialog and shows a short toast for success or failure. The File in the response is not
 * read here; the target path is the one passed to download.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class VoiceDownloadCallback extends RequestCallBack<File> {

    final ProgressDialog dialog;
    final VoiceFileLoadCallback owner;

    VoiceDownloadCallback(VoiceFileLoadCallback owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ResponseInfo<File> finalResponseInfo) {
        dialog.dismiss();
        Toast.makeText(owner.activity, "加载成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(HttpException err, String finalMsg) {
        dialog.dismiss();
        Toast.makeText(owner.activity, "加载失败", Toast.LENGTH_SHORT).show();
    }
}
