// Stands in for the Umeng analytics SDK class com.umeng.analytics.MobclickAgent. A plain stand-in:
// nothing is counted or sent anywhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void openActivityDurationTrack(boolean track) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onResume(Context context) {
    }
}
