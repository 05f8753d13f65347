/*
 * Records the wheel's new index in slot 0 of the shared array, so code holding the same array can
 * read the latest choice.
 */
package com.solteto.teacher.commom;

import com.solteto.teacher.commom.view.wheel.OnWheelChangedListener;
import com.solteto.teacher.commom.view.wheel.WheelView;

final class DateWheelChangedListener implements OnWheelChangedListener {
    final int[] indices;

    DateWheelChangedListener(int[] indices) {
        this.indices = indices;
    }

    @Override
    public void onChanged(WheelView wv, int oldValue, int newValue) {
        indices[0] = newValue;
    }
}
