/*
 * Builds the homework notice around a pending intent for the target screen and, on Android 8 and
 * above, a channel registered first. Posting under the fixed id replaces any earlier notice, and
 * clearNotification cancels by id.
 */
package com.solteto.teacher.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Status-bar notices. The homework notice has id 1; tapping it opens the given screen.
 */
public class NotificationUtils {

    public static final int WORK_NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "homework";
    private static final String CHANNEL_NAME = "作业提醒";

    private NotificationUtils() {
    }

    /**
     * Shows (or replaces) the homework notice, with sound and vibration, that opens target.
     */
    public static void getNotificationWork(Context context, Class<?> target, String ticker,
                                           String title, String content) {
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, target);
        // NEW_TASK lets the screen start from outside an activity; CLEAR_TOP clears any screens
        // above an open instance of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists from Android 6 on, and newer versions demand a mutability flag on
        // every pending intent.
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // With the same request code and intent, the system keeps one pending intent, and
        // FLAG_UPDATE_CURRENT updates it in place.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, WORK_NOTIFICATION_ID,
                intent, flags);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // Making a channel that already exists changes nothing, so it is safe to do on every
            // call; on Android 8 and above a notice needs a channel to be shown.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // The app's own icon serves as the small icon, and auto cancel removes the notice once it
        // is tapped.
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent);
        manager.notify(WORK_NOTIFICATION_ID, builder.build());
    }

    /**
     * Removes the notice with that id.
     */
    public static void clearNotification(Context context, int id) {
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling an id that has no notice showing has no effect.
        manager.cancel(id);
    }
}
