// Stands in for AMap's map SDK class com.amap.api.maps.model.Marker. A plain stand-in: a marker
// is kept in its map's list; nothing is drawn.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {

    private final MarkerOptions options;
    private final List<Marker> owner;
    private int pixelX = -1;
    private int pixelY = -1;

    /** @param owner the list of markers of the map that holds this one */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.options = options;
        this.owner = owner;
    }

    public LatLng getPosition() {
        return options.position;
    }

    /** Pins the marker to a screen position, so that it stays there while the map moves. */
    public void setPositionByPixels(int x, int y) {
        pixelX = x;
        pixelY = y;
    }

    public void remove() {
        owner.remove(this);
    }
}
