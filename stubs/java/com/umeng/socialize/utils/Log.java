// Stands in for the Umeng share SDK class com.umeng.socialize.utils.Log. A plain stand-in that
// writes to Android's log.
package com.umeng.socialize.utils;

public class Log {

    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
