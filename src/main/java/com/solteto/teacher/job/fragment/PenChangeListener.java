/*
 * Receives points from a smart pen and shows a toast when the battery state reads LOW. It maps
 * each point to screen size for the fragment's penView cursor and, when the graffiti view exists,
 * draws the point into it.
 */
package com.solteto.teacher.job.fragment;

import android.widget.Toast;

import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;
import com.smart.pen.core.symbol.BatteryState;

class PenChangeListener implements com.smart.pen.core.a.a_2.d {

    final ViewPagerItemFragment fragment;

    PenChangeListener(ViewPagerItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void change(com.smart.pen.core.b.d point) {
        LogUtils.e("ykl", point.toJsonString());
        short sceneX;
        short sceneY;
        if (point.i == BatteryState.LOW){
            Toast.makeText(fragment.getActivity(), R.string.battery_low, Toast.LENGTH_LONG).show();
        }
        // The point is converted against the fragment's screen width and height.
        sceneX = point.getSceneX(fragment.screenWidth);
        sceneY = point.getSceneY(fragment.screenHeight);
        fragment.penView.pointX = sceneX;
        fragment.penView.pointY = sceneY;
        fragment.penView.pointState = point.g;
        fragment.penView.invalidate();

        if(fragment.graffitiView !=null){
            fragment.graffitiView.drawLineDianZhen(sceneX, sceneY, point.g);
        }
    }

}
