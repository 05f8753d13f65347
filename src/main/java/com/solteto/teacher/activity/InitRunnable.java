/*
 * Runnable that, on whatever thread runs it, calls SubjectCacheHelper.init with the
 * OpenAnimationActivity's application context.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.zujuan.SubjectCacheHelper;

class InitRunnable implements Runnable {
    
    final OpenAnimationActivity activity;
    
    InitRunnable(OpenAnimationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        SubjectCacheHelper.init(activity.
            getApplicationContext());
    }
}
