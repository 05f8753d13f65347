package com.solteto.teacher.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One item of a wheel ({@link TosAdapterView}): a centred single line of text. The adapter tags
 * it with its position, and the selection listeners restyle it when it comes to the middle.
 */
public class WheelTextView extends TextView {

    public WheelTextView(Context context) {
        super(context);
        init();
    }

    public WheelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Shared by all constructors. One line keeps a long item from wrapping and making every wheel
     * row taller.
     */
    private void init() {
        setGravity(Gravity.CENTER);
        setSingleLine();
    }
}
