/*
 * Schedules and delivers a reminder notification. notifyAlarm2HourLater puts the title into a
 * broadcast intent aimed at this receiver and sets a wake-up alarm. When the alarm fires,
 * onReceive builds a notification with that title and the app name as its text. At most one
 * reminder is pending and one is shown at a time.
 */
package com.mellenor.snakemerge.bridge.handler;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.mellenor.snakemerge.R$mipmap;
import com.mellenor.snakemerge.R$string;
import com.mellenor.snakemerge.SMApplication;

/**
 * Reminder notifications: an alarm two hours later, received here, posts the notification.
 */
public class NotificationHandler extends BroadcastReceiver {
    private static final String CHANNEL_ID = "sm_reminder";
    private static final String EXTRA_TITLE = "title";
    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 ms.
     */
    private static final long TWO_HOURS = 2 * 60 * 60 * 1000L;

    public static void notifyAlarm2HourLater(String title) {
        Context context = SMApplication.getInstance();
        Intent intent = new Intent(context, NotificationHandler.class).putExtra(EXTRA_TITLE, title);
        // Request code 0 and the same target make every call yield the same PendingIntent, and
        // FLAG_UPDATE_CURRENT puts the newest title into it.
        PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Setting an alarm for the same PendingIntent cancels the earlier one, so only the latest
        // call's alarm remains. RTC_WAKEUP counts wall-clock time and wakes the device.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + TWO_HOURS, operation);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String appName = context.getString(R$string.sm_app_name);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only on O and later; creating one that already exists changes nothing
            // but its name.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R$mipmap.ic_launcher)
                .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                .setContentText(appName)
                .setAutoCancel(true);
        // The id is fixed, so each new reminder replaces the previous notification.
        manager.notify(CHANNEL_ID.hashCode(), builder.build());
    }
}
