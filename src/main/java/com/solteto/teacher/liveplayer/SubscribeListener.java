/*
 * Reports the result of subscribing to the current room's topic. On success it stores
 * activity.roomId under "ACACHEDMS", which ConnectListener reads on the next successful connection
 * so it can unsubscribe that topic first.
 */
package com.solteto.teacher.liveplayer;

import android.util.Log;

import com.solteto.teacher.utils.PreferenceHelper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class SubscribeListener implements IMqttActionListener {
    final LivePlayerActivity activity;

    SubscribeListener(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        Log.i("SubscribeTopic", "onSuccess");
        PreferenceHelper.setData(activity, "ACACHEDMS", activity.roomId);
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        // A failed subscribe is only logged and leaves the cached key as it was.
        Log.i("SubscribeTopic", "onFailure");
    }
}
