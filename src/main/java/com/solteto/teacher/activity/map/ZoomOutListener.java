/*
 * Zooms MapActivity's map out one level, animated over one second, when its button is tapped.
 */
package com.solteto.teacher.activity.map;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;

class ZoomOutListener implements View.OnClickListener {
    final MapActivity activity;
    ZoomOutListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.aMap.animateCamera(CameraUpdateFactory.zoomOut(), 1000, null);
    }
}
