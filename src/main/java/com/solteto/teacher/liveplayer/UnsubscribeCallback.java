/*
 * Reacts to an unsubscribe result. On success it drops the cached topic key. In either outcome it
 * disconnects the MQTT client while the activity is still marked connected, passing a disconnect
 * listener matched to the outcome.
 */
package com.solteto.teacher.liveplayer;

import android.util.Log;

import com.solteto.teacher.utils.PreferenceHelper;
import com.dms.mqtt.client.DmsClient;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;

class UnsubscribeCallback implements IMqttActionListener {
    final LivePlayerActivity activity;

    UnsubscribeCallback(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        Log.i("unSubscribeTopic", "onSuccess");
        // Removed only on success; after a failed unsubscribe the key stays, so the next
        // ConnectListener success tries to unsubscribe that topic again.
        PreferenceHelper.removeData(activity, "ACACHEDMS");
        if (activity.isConnected) {
            try {
                DmsClient.disconnect(new DisconnectOnSuccessListener(this));
            } catch (MqttException e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        Log.i("unSubscribeTopic", "onFailure");
        if (activity.isConnected) {
            try {
                DmsClient.disconnect(new DisconnectOnFailureListener(this));
            } catch (MqttException e1) {
                e1.printStackTrace();
            }
        }
    }

}
