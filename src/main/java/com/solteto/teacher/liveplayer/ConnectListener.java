/*
 * Reacts to the result of the MQTT connection that LivePlayerActivity starts. On success it marks
 * the activity connected. If a topic is cached under the "ACACHEDMS" preference key, it
 * unsubscribes from that topic first and lets UnsubscribeListener subscribe the current room
 * afterwards; otherwise it subscribes the room directly.
 */
package com.solteto.teacher.liveplayer;

import android.util.Log;

import com.solteto.teacher.utils.PreferenceHelper;
import com.dms.mqtt.client.DmsClient;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;

class ConnectListener implements IMqttActionListener {
    final LivePlayerActivity activity;

    ConnectListener(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        Log.i("connect dms success", " ");
        // UnsubscribeCallback reads this flag before it tries to disconnect.
        activity.isConnected = true;
        final String oldTopic = PreferenceHelper.getData(activity, "ACACHEDMS");
        // An empty value means no earlier subscription was recorded, so the room is subscribed at
        // once.
        if (!oldTopic.isEmpty()) {
            try {
                DmsClient.unsubscribe(oldTopic, new UnsubscribeListener(this));
            } catch (MqttException e1) {
                // If unsubscribe throws, only the trace is printed and this path does not reach
                // subscribeRoom.
                e1.printStackTrace();
            }
        } else {
            activity.subscribeRoom();
        }
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        Log.i("failed", exception.toString());
    }

}
