/*
 * Receives the outcome of a barrage publish started by SendClickListener. On success the input box
 * is cleared; on failure a toast asks the user to check the network and the token is logged,
 * leaving the text in place for another try.
 */
package com.solteto.teacher.liveplayer;

import android.util.Log;
import android.widget.Toast;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class PublishCallback implements IMqttActionListener {
    final SendClickListener sendListener;

    PublishCallback(SendClickListener sendListener) {
        this.sendListener = sendListener;
    }

    @Override
    public void onSuccess(IMqttToken token) {
        sendListener.activity.sendEdit.getText().clear();
        Log.i("dms", "publish message success");
    }

    @Override
    public void onFailure(IMqttToken token, Throwable throwable) {
        Toast.makeText(sendListener.activity, "发送失败，请检查网络连接", Toast.LENGTH_SHORT).show();
        Log.i("dms", "publish message failure");
        Log.i("dms", token.toString());
    }
}
