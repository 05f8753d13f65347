// Stands in for AMap's search SDK class com.amap.api.services.help.Inputtips. A plain stand-in:
// there is no search service here, so a request is answered on the main thread with code 0 and
// no tips. As in the SDK, an empty keyword is refused with an AMapException.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsListener listener;

    public Inputtips(Context context, InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtips(String keyword, String city) throws AMapException {
        if (keyword == null || keyword.trim().length() == 0) {
            throw new AMapException(AMapException.ERROR_INVALID_PARAMETER);
        }
        handler.post(new Answer());
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private class Answer implements Runnable {
        @Override
        public void run() {
            if (listener != null) {
                listener.onGetInputtips(new ArrayList<Tip>(), 0);
            }
        }
    }
}
