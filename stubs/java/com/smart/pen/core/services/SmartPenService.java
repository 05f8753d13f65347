// Stands in for the smart-pen SDK service com.smart.pen.core.services.SmartPenService, its
// Bluetooth pen service. A plain stand-in: there is no pen here, so a connection starts
// (CONNECTING) and then fails, reported as CONNECT_FAIL to the callback on the main thread.
package com.smart.pen.core.services;

import com.smart.pen.core.a.a_2;
import com.smart.pen.core.symbol.ConnectState;

public class SmartPenService extends PenService {

    public ConnectState connectDevice(a_2.a_3 callback, String address) {
        handler.post(new ConnectFailed(callback, address));
        return ConnectState.CONNECTING;
    }

    private static class ConnectFailed implements Runnable {
        private final a_2.a_3 callback;
        private final String address;

        ConnectFailed(a_2.a_3 callback, String address) {
            this.callback = callback;
            this.address = address;
        }

        @Override
        public void run() {
            if (callback != null) {
                callback.stateChange(address, ConnectState.CONNECT_FAIL);
            }
        }
    }
}
