/*
 * Keeps slot 1 of the shared int array equal to the wheel's latest index and ignores the old one.
 * The change is visible to the array's owner.
 */
package com.solteto.teacher.commom;

import com.solteto.teacher.commom.view.wheel.OnWheelChangedListener;
import com.solteto.teacher.commom.view.wheel.WheelView;

final class MonthChangedListener implements OnWheelChangedListener {
    final int[] indices;

    MonthChangedListener(int[] indices) {
        this.indices = indices;
    }

    @Override
    public void onChanged(WheelView wv, int oldValue, int newValue) {
        indices[1] = newValue;
    }
}
