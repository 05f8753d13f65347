/*
 * Handles the locate button: recreates the location manager if stopLocation has cleared it and
 * asks for one more fix, which MapActivity's onLocationChanged receives.
 */
package com.solteto.teacher.activity.map;

import android.view.View;

import com.amap.api.location.LocationManagerProxy;

class LocateClickListener implements View.OnClickListener {
    final MapActivity activity;
    LocateClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.locationManager == null) {
            activity.locationManager = LocationManagerProxy.getInstance(activity);
        }
        // 单次定位
        activity.locationManager.requestLocationData("lbs", -1, 100, activity);
    }
}
