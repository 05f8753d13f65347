/*
 * Shows the crash text in a dialog from a separate thread. It prepares and runs a Looper so the UI
 * from DialogUtils.showException can be created off the crashing thread, which is left sleeping.
 */
package com.solteto.teacher.crash;

import android.os.Looper;

import com.solteto.teacher.commom.DialogUtils;

class ExceptionDialogThread extends Thread {
    final CrashHandler handler;
    final String message;

    ExceptionDialogThread(CrashHandler crashHandler, String msg) {
        super();
        this.handler = crashHandler;
        this.message = msg;
    }

    @Override
    public void run() {
        Looper.prepare();
        DialogUtils.showException(handler.context, "Exception:"
                + message);
        Looper.loop();
    }

}
