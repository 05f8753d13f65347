/*
 * Installs itself as the process-wide default handler for uncaught exceptions and keeps the
 * previous default. On a crash it builds a stack trace string, starts ExceptionDialogThread to
 * show it, sleeps eight seconds, then kills the process. init must run before any crash, because
 * the dialog thread reads the context field it sets.
 */
package com.solteto.teacher.crash;

import android.content.Context;
import android.util.Log;

/**
 * 未捕获异常处理类，弹出异常堆栈信息后结束进程
 *
 * 使用方法，在Application中加入　CrashHandler.getInstance().init(this);
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "UncaughtExceptionHandler";

    private static CrashHandler instance;

    private Thread.UncaughtExceptionHandler defaultHandler;

    Context context;

    private CrashHandler() {

    }

    /**
     * Lazily creates the single instance on the first call.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // Sleeping on the crashing thread gives the dialog thread eight seconds to show the
            // trace before the process is killed and exit(10) runs.
            try {
                Thread.sleep(8000);
            } catch (InterruptedException e) {
                Log.e(TAG, "Error : ", e);
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex != null) {
            String msg = getStackTraceString(ex);
            ex.getStackTrace();
            new ExceptionDialogThread(this, msg).start();
        }

        return true;
    }

    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * When a cause exists, its frames replace the throwable's own. The result has one frame per
     * line and leaves out the exception message.
     */
    private static String getStackTraceString(Throwable tr) {
        StringBuffer sb = new StringBuffer();
        StackTraceElement[] stackTrace = tr.getStackTrace();
        if (tr.getCause() != null) {
            stackTrace = tr.getCause().getStackTrace();
        }
        for (int i = 0; i < stackTrace.length; i++) {
            sb.append(stackTrace[i].toString() + "\n");
        }
        return sb.toString();
    }
}
