/*
 * Handles events that the MQTT client pushes. The text of each arriving message is handed to
 * LivePlayerActivity.showBarrage, a lost connection is only logged, and delivery confirmations are
 * ignored.
 */
package com.solteto.teacher.liveplayer;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

class DmsMessageCallback implements MqttCallback {
    final LivePlayerActivity activity;

    DmsMessageCallback(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void connectionLost(Throwable cause) {
        Log.i("dms", "connectionLost");

    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        Log.i("messageArrived", message.toString());
        activity.showBarrage(message.toString());
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }
}
