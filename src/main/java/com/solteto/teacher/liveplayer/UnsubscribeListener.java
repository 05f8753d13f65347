/*
 * Continues the connect sequence that ConnectListener begins. After the attempt to drop the
 * previously cached topic, it subscribes the current room whether the unsubscribe worked or not,
 * clearing the "ACACHEDMS" key only on success.
 */
package com.solteto.teacher.liveplayer;

import android.util.Log;

import com.solteto.teacher.utils.PreferenceHelper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class UnsubscribeListener implements IMqttActionListener {
    final ConnectListener parent;

    UnsubscribeListener(ConnectListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        Log.i("unSubscribeTopic", "onSuccess");
        // Cleared before subscribing; a later SubscribeListener success stores the new room id
        // under the same key.
        PreferenceHelper.removeData(parent.activity, "ACACHEDMS");
        parent.activity.subscribeRoom();
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        // On failure the stale topic stays cached; the current room is still subscribed.
        Log.i("unSubscribeTopic", "onFailure");
        parent.activity.subscribeRoom();
    }

}
