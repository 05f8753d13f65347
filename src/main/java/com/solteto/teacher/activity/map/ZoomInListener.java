/*
 * Zooms MapActivity's map in one level, animated over one second, when its button is tapped.
 */
package com.solteto.teacher.activity.map;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;

class ZoomInListener implements View.OnClickListener {
    final MapActivity activity;
    ZoomInListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.aMap.animateCamera(CameraUpdateFactory.zoomIn(), 1000, null);
    }
}
