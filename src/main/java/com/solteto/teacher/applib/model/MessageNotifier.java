/*
 * Raises a status-bar notification for incoming chat messages, then plays a tone and vibrates. The
 * notification's texts, icon and launch screen can come from a NotifyInfoProvider. init must run
 * first, since it fetches the system services every other method uses. Message and sender counts
 * build up only while the app is in the background, and the summary text is built from them; reset
 * clears them and removes the notification. Tone and vibration obey the chat settings held by
 * AppInstance and are limited to once a second.
 */
package com.solteto.teacher.applib.model;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.hxchat.ChatSettings;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;
import com.easemob.util.EasyUtils;

import java.util.HashSet;
import java.util.List;

/**
 * Raises the status-bar notification for new chat messages and plays the tone and vibration the
 * chat settings allow. A NotifyInfoProvider may supply the texts, icon and the screen a tap opens.
 */
public class MessageNotifier {

    private static final String TAG = "notify";

    /** "%1个联系人发来%2条消息" */
    protected static final String SUMMARY_TEXT = "%1个联系人发来%2条消息";
    /**
     * Shown after the sender's name as the default ticker text.
     */
    protected static final String NEW_MESSAGE_TEXT = "发来一条消息";

    /**
     * Static, so all instances share it; it is also the PendingIntent request code.
     */
    protected static int notifyID = 341;
    /**
     * A separate id, so the brief foreground ticker never removes the background summary
     * notification.
     */
    protected static int foregroundNotifyID = 365;

    protected NotificationManager notificationManager;
    /**
     * Counts distinct senders; notificationNum counts messages. Both grow only in the background
     * and are cleared by resetNotificationCount.
     */
    protected HashSet<String> fromUsers = new HashSet<String>();
    protected int notificationNum;
    protected Context context;
    protected String packageName;
    /**
     * Time of the last tone or vibration attempt, used for the one-second throttle.
     */
    protected long lastNotifiyTime;
    protected AudioManager audioManager;
    protected Vibrator vibrator;
    protected NotifyInfoProvider notificationInfoProvider;
    /**
     * Loaded on first use and reused afterwards.
     */
    private Ringtone ringtone;

    public MessageNotifier() {
    }

    /**
     * Returns this so creation and init can be chained.
     */
    public MessageNotifier init(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        packageName = context.getApplicationInfo().packageName;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        return this;
    }

    public void reset() {
        resetNotificationCount();
        cancelNotificaton();
    }

    void resetNotificationCount() {
        notificationNum = 0;
        fromUsers.clear();
    }

    void cancelNotificaton() {
        if (notificationManager != null) {
            notificationManager.cancel(notifyID);
        }
    }

    /**
     * One new message: a notification (counted only while the app is in the background), then
     * tone and vibration.
     */
    public synchronized void onNewMsg(EMMessage message) {
        // A silent message raises nothing and plays nothing.
        if (EMChatManager.getInstance().isSlientMessage(message)) {
            return;
        }
        if (!EasyUtils.isAppRunningForeground(context)) {
            EMLog.d(TAG, "app is running in backgroud");
            sendNotification(message, false);
        } else {
            sendNotification(message, true);
        }
        viberateAndPlayTone(message);
    }

    /**
     * Several messages at once (offline messages): one notification for the last of them.
     */
    public synchronized void onNewMesg(List<EMMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // Only the last message is checked for silence and used for the tone and the notification
        // texts.
        EMMessage last = messages.get(messages.size() - 1);
        if (EMChatManager.getInstance().isSlientMessage(last)) {
            return;
        }
        if (!EasyUtils.isAppRunningForeground(context)) {
            EMLog.d(TAG, "app is running in backgroud");
            sendNotification(messages, false);
        } else {
            sendNotification(messages, true);
        }
        viberateAndPlayTone(last);
    }

    protected void sendNotification(List<EMMessage> messages, boolean isForeground) {
        // Every message is counted in the background, silent or not. Example: A, A, B adds 3 to
        // notificationNum and A and B to fromUsers.
        for (EMMessage message : messages) {
            if (!isForeground) {
                notificationNum++;
                fromUsers.add(message.getFrom());
            }
        }
        // numIncrease is false here because the loop already counted the last message.
        sendNotification(messages.get(messages.size() - 1), isForeground, false);
    }

    protected void sendNotification(EMMessage message, boolean isForeground) {
        sendNotification(message, isForeground, true);
    }

    /**
     * In the foreground the notification is posted and cancelled at once, so only its ticker
     * shows; in the background it stays, summing up the senders and messages so far.
     */
    protected void sendNotification(EMMessage message, boolean isForeground, boolean numIncrease) {
        try {
            String notifyText = message.getFrom() + " " + NEW_MESSAGE_TEXT;
            // The title defaults to the app's label.
            String contentTitle = String.valueOf(context.getPackageManager()
                    .getApplicationLabel(context.getApplicationInfo()));
            if (notificationInfoProvider != null) {
                String customNotifyText = notificationInfoProvider.getDisplayedText(message);
                String customTitle = notificationInfoProvider.getTitle(message);
                // Provider values replace the defaults only when they are not null.
                if (customNotifyText != null) {
                    notifyText = customNotifyText;
                }
                if (customTitle != null) {
                    contentTitle = customTitle;
                }
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true);

            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (notificationInfoProvider != null) {
                // The provider's intent replaces the default even when it is null; then the
                // notification gets no tap action.
                launchIntent = notificationInfoProvider.getLaunchIntent(message);
            }

            if (numIncrease && !isForeground) {
                notificationNum++;
                fromUsers.add(message.getFrom());
            }
            int fromUsersNum = fromUsers.size();
            // Example: 2 senders and 5 messages put 2 in place of %1 and 5 in place of %2.
            String summaryBody = SUMMARY_TEXT.replaceFirst("%1", Integer.toString(fromUsersNum))
                    .replaceFirst("%2", Integer.toString(notificationNum));
            if (notificationInfoProvider != null) {
                String customSummary = notificationInfoProvider.getLatestText(message, fromUsersNum,
                        notificationNum);
                if (customSummary != null) {
                    summaryBody = customSummary;
                }
                int smallIcon = notificationInfoProvider.getSmallIcon(message);
                // An icon of 0 keeps the app icon.
                if (smallIcon != 0) {
                    builder.setSmallIcon(smallIcon);
                }
            }

            builder.setContentTitle(contentTitle);
            builder.setTicker(notifyText);
            builder.setContentText(summaryBody);
            if (launchIntent != null) {
                // FLAG_UPDATE_CURRENT makes a new notification refresh the extras of the pending
                // intent kept under the same request code.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyID, launchIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent);
            }
            Notification notification = builder.build();

            if (isForeground) {
                notificationManager.notify(foregroundNotifyID, notification);
                notificationManager.cancel(foregroundNotifyID);
            } else {
                notificationManager.notify(notifyID, notification);
            }
        } catch (Exception e) {
            // Any failure is only printed; the callers still go on to the tone and vibration.
            e.printStackTrace();
        }
    }

    public void viberateAndPlayTone() {
        viberateAndPlayTone(null);
    }

    /**
     * Plays the tone and vibrates as the chat settings say, at most once a second and never in
     * silent mode. A silent message plays nothing.
     */
    public void viberateAndPlayTone(EMMessage message) {
        // Plain calls with no message skip the silence check.
        if (message != null && EMChatManager.getInstance().isSlientMessage(message)) {
            return;
        }
        // With no AppInstance or model, settings is null and both sound and vibration are allowed.
        ChatSettings settings = AppInstance.getInstance() == null ? null
                : AppInstance.getInstance().getModel();
        if (settings != null && !settings.getSettingMsgNotification()) {
            return;
        }
        // Example: a tone at 0 ms, then calls at 600 ms and 1200 ms; the second is skipped, the
        // third plays.
        if (System.currentTimeMillis() - lastNotifiyTime < 1000) {
            return;
        }
        try {
            // Stamped before the ringer check, so a call in silent mode also starts the one-second
            // window.
            lastNotifiyTime = System.currentTimeMillis();
            if (audioManager == null || audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                EMLog.e(TAG, "in slient mode now");
                return;
            }
            if ((settings == null || settings.getSettingMsgVibrate()) && vibrator != null) {
                // Vibrator timing: wait 0 ms, vibrate 180 ms, pause 80 ms, vibrate 120 ms; -1
                // means it does not repeat.
                long[] pattern = new long[] {0, 180, 80, 120};
                vibrator.vibrate(pattern, -1);
            }
            if (settings == null || settings.getSettingMsgSound()) {
                if (ringtone == null) {
                    Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    ringtone = RingtoneManager.getRingtone(context, notificationUri);
                    // When no ringtone is found, nothing plays this time, and the lookup runs
                    // again on the next call.
                    if (ringtone == null) {
                        EMLog.d(TAG, "cant find ringtone at:" + notificationUri.getPath());
                        return;
                    }
                }
                // A tone already playing is not restarted.
                if (!ringtone.isPlaying()) {
                    ringtone.play();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNotificationInfoProvider(NotifyInfoProvider provider) {
        notificationInfoProvider = provider;
    }

    /**
     * Supplies what a chat notification shows and opens.
     */
    public interface NotifyInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }
}
