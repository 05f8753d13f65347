// Stands in for AMap's map SDK class com.amap.api.maps.AMap. A plain stand-in: it keeps the
// camera, the markers and the listeners, draws no map, and reports camera changes to the
// OnCameraChangeListener on the main thread as the real map does after it moves.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the camera, markers and listeners without drawing a map; unlike the SDK, where
 * animateCamera moves the camera gradually over durationMs, this stub ignores durationMs: the
 * camera jumps at once, and callback.onFinish runs on a later turn of the main thread.
 */
public class AMap {

    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 19;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    // The SDK's default camera: Tian'anmen, Beijing, zoom 10.
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(camera, mapView.getWidth(), mapView.getHeight());
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        handler.post(new CameraChanged(camera));
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            handler.post(new AnimationFinished(callback));
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
        updateLocationLayer();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationLayer();
    }

    /** The map asks its location source for positions while "my location" is on. */
    private void updateLocationLayer() {
        boolean wanted = myLocationEnabled && locationSource != null;
        if (wanted && !locationActive) {
            locationActive = true;
            locationSource.activate(new MyLocationListener());
        } else if (!wanted && locationActive) {
            locationActive = false;
            if (locationSource != null) {
                locationSource.deactivate();
            }
        }
    }

    void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (locationActive && locationSource != null) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private class CameraChanged implements Runnable {
        private final CameraPosition position;

        CameraChanged(CameraPosition position) {
            this.position = position;
        }

        @Override
        public void run() {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(position);
                cameraChangeListener.onCameraChangeFinish(position);
            }
        }
    }

    private static class AnimationFinished implements Runnable {
        private final CancelableCallback callback;

        AnimationFinished(CancelableCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onFinish();
        }
    }

    /** Receives positions from the location source; the map has no location layer to draw. */
    private static class MyLocationListener implements LocationSource.OnLocationChangedListener {
        @Override
        public void onLocationChanged(Location location) {
        }
    }
}
