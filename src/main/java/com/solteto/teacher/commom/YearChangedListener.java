/*
 * Keeps slot 0 of the shared int array equal to the wheel's latest index and ignores the old one.
 * The array is shared by reference with this listener's creator.
 */
package com.solteto.teacher.commom;

import com.solteto.teacher.commom.view.wheel.OnWheelChangedListener;
import com.solteto.teacher.commom.view.wheel.WheelView;

final class YearChangedListener implements OnWheelChangedListener {
    final int[] indices;

    YearChangedListener(int[] indices) {
        this.indices = indices;
    }

    @Override
    public void onChanged(WheelView wv, int oldValue, int newValue) {
        indices[0] = newValue;
    }
}
