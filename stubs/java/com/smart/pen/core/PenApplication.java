// Stands in for the smart-pen SDK class com.smart.pen.core.PenApplication, the Application that
// binds a pen service by class name and hands it out. A plain stand-in: the service is bound
// through the system as in the SDK, so it must be declared in the manifest.
package com.smart.pen.core;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.smart.pen.core.services.PenService;

public class PenApplication extends Application {

    private PenService penService;
    private ServiceConnection connection;

    /** The bound pen service, or null until it is bound. */
    public PenService getPenService() {
        return penService;
    }

    public void bindPenService(String serviceClassName) {
        if (connection != null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(this, serviceClassName);
        ServiceConnection newConnection = new PenServiceConnection();
        if (bindService(intent, newConnection, Context.BIND_AUTO_CREATE)) {
            connection = newConnection;
        }
    }

    public void unBindPenService() {
        if (connection != null) {
            unbindService(connection);
            connection = null;
        }
        penService = null;
    }

    private class PenServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A connection already unbound gives nothing.
            if (connection == this && service instanceof PenService.LocalBinder) {
                penService = ((PenService.LocalBinder) service).getService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (connection == this) {
                penService = null;
            }
        }
    }
}
