/*
 * Receives the result of the disconnect that UnsubscribeCallback issues after a failed
 * unsubscribe; success is only logged and failure is ignored.
 */
package com.solteto.teacher.liveplayer;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class DisconnectOnFailureListener implements IMqttActionListener {
    final UnsubscribeCallback parent;

    DisconnectOnFailureListener(UnsubscribeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        Log.i("disconnect dms success", " ");
    }

    /**
     * A failed disconnect is dropped silently, and this class never changes isConnected.
     */
    @Override
    public void onFailure(IMqttToken asyncActionToken,
                          Throwable exception) {
    }
}
