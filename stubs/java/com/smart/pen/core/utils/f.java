// Stands in for com.smart.pen.core.utils.f, the smart-pen SDK's ProGuard name for a screen-size
// helper. A plain stand-in that works through CameraUtils.
package com.smart.pen.core.utils;

import android.content.Context;

public class f {

    private f() {
    }

    public static int dip2px(Context context, float dp) {
        return CameraUtils.dip2px(context, dp);
    }
}
