/*
 * Writes the wheel's new index into slot 1 of the int array shared by reference with its creator.
 * Slot 0 and the old value are left alone.
 */
package com.solteto.teacher.commom;

import com.solteto.teacher.commom.view.wheel.OnWheelChangedListener;
import com.solteto.teacher.commom.view.wheel.WheelView;

final class HourWheelChangedListener implements OnWheelChangedListener {
    final int[] indices;

    HourWheelChangedListener(int[] indices) {
        this.indices = indices;
    }

    @Override
    public void onChanged(WheelView wv, int oldValue, int newValue) {
        indices[1] = newValue;
    }
}
