package com.solteto.teacher.utils;

import android.content.Context;

/**
 * Deletes the expired entries of the app's ACache.
 */
class ExpiredCachePurge implements Runnable {
    final Context context;

    ExpiredCachePurge(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // Runs on its own thread. An application context is passed in, so no screen is held.
        ACache.get(context).removeExpired();
    }
}
