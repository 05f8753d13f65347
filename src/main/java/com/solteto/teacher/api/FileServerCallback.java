/*
 * A ResponseCallback that swaps the code-only failure toast for a file-server message carrying the
 * code; subclasses still supply onSuccess(String).
 */
package com.solteto.teacher.api;

import android.content.Context;
import android.widget.Toast;

public abstract class FileServerCallback extends ResponseCallback {

    public FileServerCallback(Context context) {
        super(context);
    }

    @Override
    public void onFailure(int exceptionCode) {
        Toast.makeText(context,"访问文件服务器失败,错误码" + exceptionCode,Toast.LENGTH_SHORT).show();
    }
}
