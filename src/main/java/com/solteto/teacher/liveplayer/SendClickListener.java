/*
 * Sends the typed barrage text to the room's chat topic through the DMS client, with
 * PublishCallback clearing the box on success.
 */
package com.solteto.teacher.liveplayer;

import android.view.View;
import android.widget.Toast;

import com.solteto.teacher.view.BarrageView;

import java.io.UnsupportedEncodingException;

import org.eclipse.paho.client.mqttv3.MqttException;

class SendClickListener implements View.OnClickListener {
    final LivePlayerActivity activity;

    SendClickListener(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any text of one or more characters is sent, even if it is only spaces; empty input gets
        // a toast instead.
        if (activity.sendEdit.getText().toString().length() >= 1) {
            try {
                // The payload is the user name, two spaces, BarrageView.SEPARATOR and the text,
                // encoded as UTF-8, which every Java platform supports.
                byte[] payload = (activity.userName + "  " + BarrageView.SEPARATOR + activity.sendEdit.getText().toString()).getBytes("UTF-8");
                activity.hideKeyboard();
                try {
                    com.dms.sdk.client.DmsClient.publish(activity.roomId, payload, new PublishCallback(this));
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "输入内容不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
