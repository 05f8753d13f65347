package com.umeng;

import android.app.Activity;

/**
 * Recommends the app to others through the system share sheet.
 */
public class ShareUtils {

    public static void shareView(Activity activity) {
        String appName = String.valueOf(activity.getPackageManager()
                .getApplicationLabel(activity.getApplicationInfo()));
        // With no url, the shared text is the app name, then this line.
        ShareLiveUtils.share(activity, null, "我正在使用" + appName + "，推荐给你！", appName);
    }
}
