/*
 * Handles player messages on the main thread for LivePlayerActivity. Each message's "msg" text is
 * appended, with a time stamp, to the activity's log view. The what code then picks the action:
 * showing or dismissing the loading dialog, a network toast, console output, or resizing the
 * surface.
 */
package com.solteto.teacher.liveplayer;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

class PlayerMessageHandler extends Handler {
    final LivePlayerActivity activity;

    PlayerMessageHandler(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Each log line has hours:minutes:seconds:milliseconds, " - ", the message text and a
        // CRLF.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss:SSS");
        StringBuffer logbuf = new StringBuffer().append(sdf.format(
                new Date())).append(" - ").append(msg.getData().getString("msg")).append("\r\n");
        activity.logView.append(logbuf);
        switch (msg.what) {
            case 1000:
                activity.progressDialog.show(); //加载提示框
                break;
            case 1001:
                if (activity.progressDialog != null && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                break;
            case 1005:
                Toast.makeText(activity, "网络异常,播放中断", Toast.LENGTH_SHORT).show();
                break;
            case 1100:
                System.out.println("NetStream.Buffer.Empty");
                break;
            case 1101:
                System.out.println("NetStream.Buffer.Buffering");
                break;
            case 1102:
                System.out.println("NetStream.Buffer.Full"); //完成缓冲
                break;
            case 1103:
                System.out.println("Stream EOF"); //视频播放完成
                break;
            case 1104:  //视频实际尺寸回调
                // The text holds the width and height joined by x. For example, "1280x720" gives
                // videoWidth 1280 and videoHeight 720, which adjustVideoSize then uses to fit the
                // surface.
                String arrArgs[] = msg.getData().getString("msg").split("x");
                activity.videoWidth = Integer.valueOf(arrArgs[0]);
                activity.videoHeight = Integer.valueOf(arrArgs[1]);
                activity.adjustVideoSize();
                break;
        }
    }
}
