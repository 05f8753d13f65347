// Stands in for AMap's map SDK class com.amap.api.maps.model.CameraPosition. A plain stand-in.
package com.amap.api.maps.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
