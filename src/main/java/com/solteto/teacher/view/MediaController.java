package com.solteto.teacher.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The play/pause button and seek bar shown over the live-lesson video (HLS). A live stream is
 * not wound on or back in steps, so the rewind and fast-forward buttons are left out.
 */
public class MediaController extends android.widget.MediaController {

    public MediaController(Context context) {
        // The false argument is what drops the rewind and fast-forward buttons; only this
        // constructor passes it.
        super(context, false);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
