package com.solteto.teacher.commom;

import com.solteto.teacher.commom.view.wheel.OnWheelChangedListener;
import com.solteto.teacher.commom.view.wheel.WheelView;

/**
 * Writes the selected minute index into slot 1 of the shared array.
 */
final class MinuteWheelListener implements OnWheelChangedListener {
    final int[] indices;

    MinuteWheelListener(int[] indices) {
        this.indices = indices;
    }

    @Override
    public void onChanged(WheelView wv, int oldValue, int newValue) {
        indices[1] = newValue;
    }
}
