// Stands in for the DMS messaging SDK class com.dms.sdk.client.DmsClient (an MQTT service SDK
// built on Paho). A plain stand-in that works inside this process and connects nowhere: connect
// and disconnect only change local state; subscribe, unsubscribe and publish succeed while
// connected and fail with REASON_CODE_CLIENT_NOT_CONNECTED otherwise; a message published to a
// subscribed topic comes back to the callback given to init, as the broker would send it to
// every subscriber. Results go to the IMqttActionListener on the main thread.
package com.dms.sdk.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttToken;

import java.util.HashSet;
import java.util.Set;

public class DmsClient {

    private static Handler handler;
    private static MqttCallback callback;
    private static boolean connected;
    private static final Set<String> topics = new HashSet<String>();

    protected DmsClient() {
    }

    public static void init(Context context, String pubKey, String subKey, MqttCallback mqttCallback) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        callback = mqttCallback;
    }

    public static void connect(IMqttActionListener listener) throws MqttException {
        checkInit();
        connected = true;
        answer(listener, null);
    }

    public static void disconnect(IMqttActionListener listener) throws MqttException {
        checkInit();
        if (!connected) {
            answer(listener, new MqttException(MqttException.REASON_CODE_CLIENT_ALREADY_DISCONNECTED));
            return;
        }
        connected = false;
        topics.clear();
        answer(listener, null);
    }

    public static void subscribe(String topic, IMqttActionListener listener) throws MqttException {
        checkInit();
        if (connected) {
            topics.add(topic);
        }
        answer(listener, notConnected());
    }

    public static void unsubscribe(String topic, IMqttActionListener listener) throws MqttException {
        checkInit();
        if (connected) {
            topics.remove(topic);
        }
        answer(listener, notConnected());
    }

    public static void publish(String topic, byte[] payload, IMqttActionListener listener)
            throws MqttException {
        checkInit();
        MqttException failure = notConnected();
        if (failure == null && topics.contains(topic) && callback != null) {
            handler.post(new Deliver(callback, topic, new MqttMessage(payload)));
        }
        answer(listener, failure);
    }

    private static void checkInit() throws MqttException {
        if (handler == null) {
            // The SDK's client does not exist before init.
            throw new MqttException(MqttException.REASON_CODE_CLIENT_EXCEPTION);
        }
    }

    private static MqttException notConnected() {
        return connected ? null : new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
    }

    private static void answer(IMqttActionListener listener, MqttException failure) {
        if (listener != null) {
            handler.post(new Answer(listener, failure));
        }
    }

    private static class Answer implements Runnable {
        private final IMqttActionListener listener;
        private final MqttException failure;

        Answer(IMqttActionListener listener, MqttException failure) {
            this.listener = listener;
            this.failure = failure;
        }

        @Override
        public void run() {
            MqttToken token = new MqttToken("DmsClient");
            if (failure == null) {
                listener.onSuccess(token);
            } else {
                listener.onFailure(token, failure);
            }
        }
    }

    private static class Deliver implements Runnable {
        private final MqttCallback target;
        private final String topic;
        private final MqttMessage message;

        Deliver(MqttCallback target, String topic, MqttMessage message) {
            this.target = target;
            this.topic = topic;
            this.message = message;
        }

        @Override
        public void run() {
            try {
                target.messageArrived(topic, message);
            } catch (Exception e) {
                // The SDK would drop the connection here; the stand-in only reports it.
                target.connectionLost(e);
            }
        }
    }
}
