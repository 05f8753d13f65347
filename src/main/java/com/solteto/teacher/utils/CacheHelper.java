package com.solteto.teacher.utils;

import android.content.Context;

/**
 * Made by the main screen when it opens: deletes in the background the ACache entries whose
 * lifetime is over (such as the day's ad data).
 */
public class CacheHelper {

    public CacheHelper(Context context) {
        // The application context keeps the thread from holding the screen. Each construction
        // starts a new purge.
        new Thread(new ExpiredCachePurge(context.getApplicationContext()), "ExpiredCachePurge")
                .start();
    }
}
