/*
 * Receives each point reported by the pen and shows a long toast whenever its battery state is
 * LOW. The point is mapped to the fragment's screen size and passed to penView, which is redrawn,
 * and to graffitiView when one exists.
 */
package com.solteto.teacher.job.fragment;

import android.widget.Toast;

import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;
import com.smart.pen.core.symbol.BatteryState;

/**
 * 笔监听器
 *
 */

class PenDataChangeListener implements com.smart.pen.core.a.a_2.d {
    UpdateCorrectFragment fragment;

    PenDataChangeListener(UpdateCorrectFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void change(com.smart.pen.core.b.d point) {
        LogUtils.e("jdoe", point.toJsonString());
        if (point.i == BatteryState.LOW) {
            Toast.makeText(fragment.getActivity(), R.string.battery_low, Toast.LENGTH_LONG).show();
        }

        short x = point.getSceneX(fragment.screenWidth);
        short y = point.getSceneY(fragment.screenHeight);
        fragment.penView.pointX = x;
        fragment.penView.pointY = y;
        // point.g goes unchanged to both penView.drawState and drawLineDianZhen.
        fragment.penView.drawState = point.g;
        fragment.penView.invalidate();
        if (fragment.graffitiView != null) {
            fragment.graffitiView.drawLineDianZhen(x, y, point.g);
        }

    }

}
