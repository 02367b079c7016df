/*
 * Checks the bridge commands that call Android system services: the vibrator, a reminder alarm and
 * its notification, the store page, the package installer and launching an app by package. Each
 * test sends a JSON command and then reads the effect from Robolectric's shadows rather than from
 * a reply.
 */
package com.mellenor.snakemerge.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.mellenor.snakemerge.advertise.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import testing.GameTest;

public class PhoneServicesTest extends GameTest {
    @Test
    public void vibratesShortAndLong() {
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        send("{\"command_key\":11}");
        // getMilliseconds reports the latest vibration: 20 ms after command 11 and 300 ms after
        // command 12.
        assertEquals(20, shadowOf(vibrator).getMilliseconds());
        send("{\"command_key\":12}");
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void reminderAlarmPostsTheTitledNotificationTwoHoursLater() {
        long now = System.currentTimeMillis();
        send("{\"command_key\":17,\"title\":\"Your snakes are hungry!\"}");

        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        // now is taken before the send, so the delay must fall in [2 h, 2 h + 1 min), that is at
        // least 7200000 ms and under 7260000 ms.
        long inTwoHours = alarm.getTriggerAtMs() - now;
        assertTrue(inTwoHours >= 2 * 3600 * 1000L && inTwoHours < 2 * 3600 * 1000L + 60000L);
        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification exists until the alarm fires; scheduling alone posts nothing.
        assertEquals(0, shadowOf(notificationManager).size());

        // fireAlarm delivers the alarm's pending intent, and idle() lets the resulting work post
        // the notification.
        shadowOf(alarmManager).fireAlarm(alarm);
        idle();

        Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
        // The title comes from the command, while the text is fixed and the small icon is the
        // launcher mipmap.
        assertEquals("Your snakes are hungry!", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("贪吃蛇乐园", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(com.mellenor.snakemerge.R$mipmap.ic_launcher, notification.getSmallIcon().getResId());
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        send("{\"command_key\":10}");

        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link uses this app's own package name.
        assertEquals("market://details?id=com.mellenor.snakemerge", store.getDataString());
    }

    @Test
    public void installOpensThePackageInstallerForTheFile() {
        send("{\"command_key\":34,\"path\":\"" + app.getFilesDir() + "/dl/\",\"file_name\":\"game.apk\"}");

        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The file is shared through the app's file provider under its root path. The read grant
        // lets the installer open the content URI.
        assertEquals("content://com.mellenor.snakemerge.fileprovider/root" + app.getFilesDir() + "/dl/game.apk", installer.getDataString());
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void otherAppsAreNeverReportedButAnInstalledOneLaunches() {
        // Command 53 answers 0 even for this app's own installed package.
        assertEquals("0", send("{\"command_key\":53,\"pkg_name\":\"com.mellenor.snakemerge\"}"));

        // A package with no launch intent starts nothing. This app's own package starts its
        // launcher activity, SplashActivity.
        send("{\"command_key\":54,\"pkg_name\":\"com.example.missing\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
        send("{\"command_key\":54,\"pkg_name\":\"com.mellenor.snakemerge\"}");
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
