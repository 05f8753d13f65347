/*
 * Reacts to fullscreen on and off events from FullscreenVideoHelper by changing the NetActivity
 * window. Entering fullscreen sets the fullscreen and keep-screen-on window flags and dims the
 * system bars. Leaving clears both flags and restores normal system UI visibility.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.view.WindowManager;

import com.solteto.teacher.view.FullscreenVideoHelper;

class FullscreenToggleListener implements FullscreenVideoHelper.FullscreenListener {

    final NetActivity activity;

    FullscreenToggleListener(NetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toggledFullscreen(boolean fullscreen) {
        if (fullscreen) {
            // Flags are edited on the window's current attributes and written back with
            // setAttributes, so other flags that are already set stay as they are.
            WindowManager.LayoutParams attrs =
                    activity.getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            activity.getWindow().setAttributes(attrs);
            // setSystemUiVisibility is guarded by an ICE_CREAM_SANDWICH (API 14) check, so older
            // versions only get the window flag change.
            if (android.os.Build.VERSION.SDK_INT >=
                    android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                activity.getWindow()
                    .getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        } else {
            WindowManager.LayoutParams attrs =
                    activity.getWindow().getAttributes();
            // &= ~flag clears just that bit, mirroring the |= calls used when entering fullscreen.
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            activity.getWindow().setAttributes(attrs);
            if (android.os.Build.VERSION.SDK_INT >=
                    android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }

    }
}
