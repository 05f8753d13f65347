// Stands in for AMap's location SDK interface com.amap.api.location.AMapLocationListener
// (old 1.x API, which extends Android's LocationListener). A plain stand-in.
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

    void onLocationChanged(AMapLocation location);
}
