// Stands in for AMap's map SDK class com.amap.api.maps.CameraUpdateFactory. A plain stand-in.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Builds camera updates: new target, set zoom, or one-step zoom.
 */
public class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null, 0);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, Float.valueOf(zoom), 0);
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(null, null, 1);
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(null, null, -1);
    }
}
