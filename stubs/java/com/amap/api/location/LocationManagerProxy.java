// Stands in for AMap's location SDK class com.amap.api.location.LocationManagerProxy (old 1.x
// API). A plain stand-in: there is no location service here, so a request never delivers a fix,
// unless the Java system property "amap.stub.location" asks for one, given as
// "latitude,longitude[,province,city,district,cityCode]"; that fix is then delivered once per
// request on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {

    /** System property that asks the stand-in for a fix. */
    static final String FIX_PROPERTY = "amap.stub.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<AMapLocationListener>();
    private boolean gpsEnabled;

    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    public void setGpsEnable(boolean enable) {
        gpsEnabled = enable;
    }

    public void requestLocationData(String provider, long minTime, float minDistance,
            AMapLocationListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        AMapLocation fix = askedFix(provider);
        if (fix != null) {
            handler.post(new DeliverFix(listener, fix));
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void destroy() {
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /** The old SDK's misspelt name for destroy(). */
    public void destory() {
        destroy();
    }

    private static AMapLocation askedFix(String provider) {
        String value = System.getProperty(FIX_PROPERTY);
        if (value == null || value.trim().length() == 0) {
            return null;
        }
        String[] parts = value.split(",", -1);
        try {
            AMapLocation location = new AMapLocation(provider);
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setTime(System.currentTimeMillis());
            if (parts.length > 2) {
                location.setProvince(parts[2].trim());
            }
            if (parts.length > 3) {
                location.setCity(parts[3].trim());
            }
            if (parts.length > 4) {
                location.setDistrict(parts[4].trim());
            }
            if (parts.length > 5) {
                location.setCityCode(parts[5].trim());
            }
            return location;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private class DeliverFix implements Runnable {
        private final AMapLocationListener listener;
        private final AMapLocation fix;

        DeliverFix(AMapLocationListener listener, AMapLocation fix) {
            this.listener = listener;
            this.fix = fix;
        }

        @Override
        public void run() {
            // Removed or destroyed in the meantime: nothing is delivered.
            if (listeners.contains(listener)) {
                listener.onLocationChanged(fix);
            }
        }
    }
}
