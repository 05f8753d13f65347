// Stands in for AMap's search SDK class com.amap.api.services.core.PoiItem. A plain stand-in.
package com.amap.api.services.core;

public class PoiItem {

    private final LatLonPoint point;

    public PoiItem(LatLonPoint point) {
        this.point = point;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
