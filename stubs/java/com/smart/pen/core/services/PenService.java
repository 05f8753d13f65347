// Stands in for the smart-pen SDK service com.smart.pen.core.services.PenService, the base of the
// SDK's pen services. A plain stand-in: there is no pen here, so a scan finds no device and ends
// with an empty map on the main thread, no device is ever connected, and no point is ever sent.
package com.smart.pen.core.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.smart.pen.core.a.a_2;
import com.smart.pen.core.common.listener.ScanDeviceListener;
import com.smart.pen.core.model.PenDevice;
import com.smart.pen.core.symbol.SceneType;

import java.util.HashMap;

public abstract class PenService extends Service {

    final Handler handler = new Handler(Looper.getMainLooper());
    private final IBinder binder = new LocalBinder();
    private SceneType sceneType = SceneType.A4;
    private boolean broadcastEnabled;
    private a_2.d pointListener;
    private Runnable pendingScan;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The connected pen, or null. */
    public PenDevice getConnectDevice() {
        return null;
    }

    public void disconnectDevice() {
    }

    public void scanDevice(ScanDeviceListener listener) {
        stopScanDevice();
        pendingScan = new ScanComplete(listener);
        handler.post(pendingScan);
    }

    public void stopScanDevice() {
        if (pendingScan != null) {
            handler.removeCallbacks(pendingScan);
            pendingScan = null;
        }
    }

    public void setSceneType(SceneType sceneType) {
        this.sceneType = sceneType;
    }

    public int getSceneWidth() {
        return sceneType.getWidth();
    }

    public int getSceneHeight() {
        return sceneType.getHeight();
    }

    /** Whether points are also sent as the Send_Point broadcast. */
    public void setBroadcastEnabled(boolean enabled) {
        broadcastEnabled = enabled;
    }

    public void setOnPointChangeListener(a_2.d listener) {
        pointListener = listener;
    }

    /** Binder through which PenApplication reaches the bound service. */
    public class LocalBinder extends Binder {
        public PenService getService() {
            return PenService.this;
        }
    }

    private static class ScanComplete implements Runnable {
        private final ScanDeviceListener listener;

        ScanComplete(ScanDeviceListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            if (listener != null) {
                listener.complete(new HashMap<String, PenDevice>());
            }
        }
    }
}
