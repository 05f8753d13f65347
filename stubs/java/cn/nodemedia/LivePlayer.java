// Stands in for NodeMedia's player SDK class cn.nodemedia.LivePlayer (old static 1.x API). A plain
// stand-in: there is no decoder here, so a stream never plays; startPlay reports "connecting"
// and then "connect failed" to the delegate on the main thread; stopPlay drops what is pending.
package cn.nodemedia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class LivePlayer {

    static final int EVENT_CONNECTING = 1000;
    static final int EVENT_CONNECT_FAILED = 1002;

    private static Handler handler;
    private static LivePlayerDelegate delegate;
    private static SurfaceView view;
    private static int bufferTime;
    private static int maxBufferTime;

    private LivePlayer() {
    }

    public static void init(Context context) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    public static void setDelegate(LivePlayerDelegate playerDelegate) {
        delegate = playerDelegate;
    }

    public static void setUIVIew(SurfaceView surfaceView) {
        view = surfaceView;
    }

    public static void setBufferTime(int ms) {
        bufferTime = ms;
    }

    public static void setMaxBufferTime(int ms) {
        maxBufferTime = ms;
    }

    public static int startPlay(String url) {
        init(null);
        handler.post(new Event(EVENT_CONNECTING, "NetConnection.Connect: " + url));
        handler.post(new Event(EVENT_CONNECT_FAILED, "NetConnection.Connect.Failed"));
        return 0;
    }

    public static int stopPlay() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        return 0;
    }

    private static class Event implements Runnable {
        private final int code;
        private final String msg;

        Event(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void run() {
            if (delegate != null) {
                delegate.onEventCallback(code, msg);
            }
        }
    }
}
