// Stands in for AMap's search SDK class com.amap.api.services.geocoder.GeocodeSearch. A plain
// stand-in: there is no search service here, so a reverse-geocode request is answered on the
// main thread with code 0 and a result that holds no address.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GeocodeSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        handler.post(new Answer());
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private class Answer implements Runnable {
        @Override
        public void run() {
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(null), 0);
            }
        }
    }
}
