/*
 * Runs the whole app inside Robolectric from a main method and replays a command file against it,
 * printing what a user and the script would see. main stores the file path in a system property
 * and runs Phone as a one-test JUnit run, exiting 1 if that run failed. Phone.run launches the
 * app, then moves the main looper on in 100 ms slices for each command. After every slice it
 * starts the activities the app asked for, closes finished ones, grants permission requests and
 * prints whatever changed. The stack and stopped lists together mirror the back stack and which of
 * its activities are stopped.
 */
package com.mellenor.snakemerge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mellenor.snakemerge.bridge.JSBridge;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;
import org.junit.runner.notification.RunNotifier;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.view.RewardAdView;

/**
 * Starts the app as a phone would, under Robolectric, and plays the script's side as the Cocos
 * engine would: java ... com.mellenor.snakemerge.Start COMMANDS_FILE. Each line of the file is one
 * JSON command for JSBridge.onCocosEvent, or `back` (the back key), `tap LABEL` (click that button
 * of the dialog showing), `wait N` (run the clock on N ms) or `obb DIR` (the store delivers DIR,
 * zipped, as the app's main OBB).
 */
public class Start {
    /**
     * Time advances in slices of this length, so started activities, closings and reports are
     * noticed at most 100 ms late.
     */
    private static final long STEP_MILLIS = 100L;
    /**
     * Clock time run after each script command, back key and tap, so that delayed work can happen
     * before the next line.
     */
    private static final long COMMAND_MILLIS = 3000L;
    /**
     * Startup time given to the app before the first command is read.
     */
    private static final long LAUNCH_MILLIS = 8000L;

    public static void main(String[] args) {
        // The runner creates Phone itself with a no-argument constructor inside the sandbox, so
        // the path travels as a system property.
        System.setProperty("sm.commands", args[0]);
        RunNotifier notifier = new RunNotifier();
        // A one-element array so the anonymous listener can set it.
        final boolean[] failed = {false};
        notifier.addListener(new RunListener() {
            @Override
            public void testFailure(Failure failure) {
                failed[0] = true;
                System.out.println("host failed: " + failure.getTrace());
            }
        });
        try {
            // Runs Phone's single @Test in the sandbox; failures inside it arrive through the
            // listener rather than as exceptions here.
            new RobolectricTestRunner(Phone.class).run(notifier);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.exit(failed[0] ? 1 : 0);
    }

    /**
     * The host's part, run inside Robolectric's sandbox.
     */
    public static class Phone {
        /**
         * Live activity controllers, bottom first; the last one is on top.
         */
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        /**
         * Controllers that were stopped when a non-translucent activity covered them;
         * closeFinished uses this to restart them, or to avoid stopping them twice.
         */
        private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();
        private Application app;
        /**
         * Counts of evaluated scripts, toasts, notifications and logs already printed, so report
         * prints only new ones.
         */
        private int evaluatedSeen;
        private int toastsSeen;
        private int notificationsSeen;
        /** Each alarm seen, with the run's time at which it is due. */
        private final Map<ShadowAlarmManager.ScheduledAlarm, Long> alarmsDue = new HashMap<>();
        /**
         * The run's own clock, grown by STEP_MILLIS each slice; alarm due times are measured
         * against it.
         */
        private long runMillis;
        /**
         * Compared by identity so the same request is answered only once.
         */
        private Object lastPermissionRequest;
        /**
         * Last reported top activity name and ad view count; report prints only when they change.
         */
        private String lastTop = "";
        private int lastAdViews;
        /**
         * Set once so "process killed" is printed a single time.
         */
        private boolean killed;
        private int logsSeen;

        @Test
        public void run() throws Exception {
            // A null stream keeps log echo off stdout; logs are still collected and filtered in
            // report.
            ShadowLog.stream = null;
            app = RuntimeEnvironment.getApplication();
            // Gives the app mounted external storage with an sdcard dir.
            ShadowEnvironment.addExternalDir("sdcard");
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // Each run gets a fresh ANDROID_ID, the high 64 bits of a random UUID in hex.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                    Long.toHexString(UUID.randomUUID().getMostSignificantBits()));
            say("launch: application " + app.getClass().getSimpleName());
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Runs work the application posted at startup before the launcher activity is built.
            shadowOf(Looper.getMainLooper()).idle();
            start(launcher);
            advance(LAUNCH_MILLIS);
            // Blank lines and lines starting with # are skipped; any line that is not a keyword is
            // sent as a JSON command.
            for (String line : Files.readAllLines(Paths.get(System.getProperty("sm.commands")))) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                say("");
                if (line.equals("back")) {
                    pressBack();
                } else if (line.startsWith("tap ")) {
                    tap(line.substring(4).trim());
                } else if (line.startsWith("wait ")) {
                    say("wait " + line.substring(5).trim() + " ms");
                    // A non-numeric wait makes parseLong throw, which fails the run.
                    advance(Long.parseLong(line.substring(5).trim()));
                } else if (line.startsWith("obb ")) {
                    deliverObb(Paths.get(line.substring(4).trim()));
                } else {
                    say("> " + line);
                    // The answer is printed in quotes, so an empty answer shows as "".
                    say("< \"" + JSBridge.onCocosEvent(line) + "\"");
                    advance(COMMAND_MILLIS);
                }
            }
        }

        private void say(String text) {
            System.out.println(text);
        }

        private Activity top() {
            // Null once every activity has finished.
            return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
        }

        /**
         * Builds the activity an intent names, as Android would; other intents are only shown.
         */
        private void start(Intent intent) throws Exception {
            ComponentName component = intent.getComponent();
            // A MAIN intent while the app is running acts like the launcher icon on a live task,
            // so nothing new is built.
            boolean launcherOfRunningApp = Intent.ACTION_MAIN.equals(intent.getAction()) && !stack.isEmpty();
            // Intents without a component or aimed at another package are only printed, by
            // advance.
            if (component == null || !component.getPackageName().equals(app.getPackageName()) || launcherOfRunningApp) {
                return;
            }
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            ActivityInfo info = app.getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA);
            for (ActivityController<? extends Activity> running : stack) {
                // Only a singleTask activity has the intent delivered to its running instance; any
                // other type always gets a new instance on top.
                if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && type.isInstance(running.get())) {
                    say("launch: " + type.getSimpleName() + " is running (singleTask), intent delivered to it");
                    running.newIntent(intent);
                    return;
                }
            }
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null) {
                // The one below is paused before the new one is created, matching the platform's
                // order.
                below.pause();
            }
            // setup() takes the new activity through create, start, resume and visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            // A translucent activity leaves the one below visible, so that one stays paused but is
            // not stopped.
            if (below != null && !translucent(controller.get())) {
                below.stop();
                stopped.add(below);
            }
        }

        private boolean translucent(Activity activity) {
            // Reads windowIsTranslucent from the activity's theme, with false when the theme does
            // not set it.
            TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
            boolean translucent = a.getBoolean(0, false);
            a.recycle();
            return translucent;
        }

        /**
         * Destroys finished activities and brings back the one below.
         */
        private void closeFinished() {
            // Iterates over a copy because stack is changed inside the loop.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                if (!controller.get().isFinishing()) {
                    continue;
                }
                boolean wasTop = controller.get() == top();
                // Only the top activity is resumed, so only it needs pausing first.
                if (wasTop) {
                    controller.pause();
                }
                // An activity already stopped is taken off stopped instead of being stopped a
                // second time.
                if (!stopped.remove(controller)) {
                    controller.stop();
                }
                controller.destroy();
                stack.remove(controller);
                ActivityController<? extends Activity> now = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                // Only the closing of the top activity changes the new top: it is restarted if it
                // had been stopped, then resumed.
                if (wasTop && now != null) {
                    if (stopped.remove(now)) {
                        now.restart();
                    }
                    now.resume();
                }
            }
        }

        private void advance(long millis) throws Exception {
            for (long done = 0; done < millis; done += STEP_MILLIS) {
                // idleFor moves the main looper's clock forward and runs every task due within the
                // slice.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
                runMillis += STEP_MILLIS;
                // report runs both before and after activity handling, so changes from the slice
                // itself and from the activities it started print in order.
                report();
                Intent started;
                // Takes every intent the app started during the slice, building those that name
                // one of this app's activities.
                while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                    say("activity started: action=" + started.getAction() + " data=" + started.getData()
                            + " component=" + (started.getComponent() == null ? null : started.getComponent().getShortClassName())
                            + (started.getType() == null ? "" : " type=" + started.getType()));
                    start(started);
                }
                closeFinished();
                answerPermissions();
                report();
            }
        }

        /**
         * The user allows what the app asks for.
         */
        private void answerPermissions() {
            Activity activity = top();
            if (activity == null) {
                return;
            }
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request == null || request == lastPermissionRequest) {
                return;
            }
            lastPermissionRequest = request;
            // Permissions are granted on the application first, so checks made from the result
            // callback pass.
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so
            // every permission reads as granted.
            int[] results = new int[request.requestedPermissions.length];
            say("permission asked: " + String.join(", ", request.requestedPermissions) + " (request " + request.requestCode + "), the user allows");
            // The result goes straight to the top activity, which is where AppActivity relays
            // request code 1002.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }

        private void report() {
            String topName = top() == null ? "none" : top().getClass().getSimpleName();
            if (!topName.equals(lastTop)) {
                lastTop = topName;
                say("launch: on top " + topName);
            }
            int adViews = 0;
            for (ActivityController<? extends Activity> controller : stack) {
                // Ad views are counted in every activity's window, not only the top one.
                adViews += adViews(controller.get().getWindow().getDecorView());
            }
            if (adViews != lastAdViews) {
                // A rise in the count prints as a splash ad shown, a fall as closed.
                say(adViews > lastAdViews ? "splash: ad shown in the splash view of " + topName : "splash: ad closed");
                lastAdViews = adViews;
            }
            List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
            for (; logsSeen < logs.size(); logsSeen++) {
                ShadowLog.LogItem item = logs.get(logsSeen);
                // Of the collected logs, only the mimo and ADImpl tags are printed.
                if (item.tag.equals("mimo") || item.tag.equals("ADImpl")) {
                    say("ad log: " + item.tag + ": " + item.msg);
                }
            }
            // Scripts the app sent to the engine, in order; only the ones not yet printed are
            // shown.
            List<String> evaluated = Cocos2dxJavascriptJavaBridge.getEvaluated();
            for (; evaluatedSeen < evaluated.size(); evaluatedSeen++) {
                say("script <- " + evaluated.get(evaluatedSeen));
            }
            Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
            // A nonzero duration means a vibration happened since the last reset.
            if (shadowOf(vibrator).getMilliseconds() > 0) {
                say("vibrating: " + shadowOf(vibrator).getMilliseconds() + " ms");
                // The shadow keeps only the last vibration: clear it so that the next one shows too.
                ShadowVibrator.reset();
            }
            if (!killed && ShadowProcess.wasKilled(Process.myPid())) {
                killed = true;
                say("process killed");
            }
            // A change in the shown-toast count prints only the latest text, so two toasts within
            // one slice show as one.
            if (ShadowToast.shownToastCount() != toastsSeen) {
                toastsSeen = ShadowToast.shownToastCount();
                say("toast: " + ShadowToast.getTextOfLatestToast());
            }
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            List<Notification> notifications = shadowOf(nm).getAllNotifications();
            // Notifications are printed in posting order, each once, by title, text and channel.
            for (; notificationsSeen < notifications.size(); notificationsSeen++) {
                Notification n = notifications.get(notificationsSeen);
                say("notification posted: title=" + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " text=" + n.extras.getCharSequence(Notification.EXTRA_TEXT) + " channel=" + n.getChannelId());
            }
            AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
                if (!alarmsDue.containsKey(alarm)) {
                    // The app sets its alarms on the wall clock; the run's own clock says when they are due.
                    long delay = alarm.getTriggerAtMs() - System.currentTimeMillis();
                    // For example, an alarm set 5 minutes ahead when the run is at 8000 ms is due
                    // at 308000 ms and fires in the first slice that reaches it.
                    alarmsDue.put(alarm, runMillis + delay);
                    // Rounds to whole minutes, so a delay of 90000 ms prints as 2 min.
                    say("alarm set: in " + Math.round(delay / 60000.0) + " min, for "
                            + shadowOf(alarm.operation).getSavedIntent().getComponent().getShortClassName());
                } else if (alarmsDue.get(alarm) <= runMillis) {
                    say("alarm fired");
                    shadowOf(am).fireAlarm(alarm);
                }
            }
        }

        private int adViews(View view) {
            // A RewardAdView counts only its direct children and is not searched deeper.
            if (view instanceof RewardAdView) {
                return ((RewardAdView) view).getChildCount();
            }
            int count = 0;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    count += adViews(((ViewGroup) view).getChildAt(i));
                }
            }
            return count;
        }

        private void pressBack() throws Exception {
            Activity activity = top();
            say("back key on " + activity.getClass().getSimpleName());
            // Sends down then up, the pair that a real key press delivers.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            // If the key brought up an alert dialog, its message and buttons are printed so that a
            // tap line can follow.
            AlertDialog alert = showingAlert();
            if (alert != null) {
                say("dialog: \"" + shadowOf(alert).getMessage() + "\" buttons ["
                        + alert.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
                        + alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
            }
            advance(COMMAND_MILLIS);
        }

        private AlertDialog showingAlert() {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
        }

        /**
         * Clicks the button with that text in the dialog that is showing.
         */
        private void tap(String label) throws Exception {
            AlertDialog alert = showingAlert();
            // Buttons are tried positive, then negative, then neutral, and the first whose text
            // equals the label is clicked.
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                if (alert != null && alert.getButton(which) != null && label.contentEquals(alert.getButton(which).getText())) {
                    say("tap: [" + label + "] in the dialog");
                    alert.getButton(which).performClick();
                    advance(COMMAND_MILLIS);
                    return;
                }
            }
            // With no match, no click happens and the clock does not move.
            say("tap: no button [" + label + "] showing");
        }

        /**
         * Zips dir into the app's main OBB path, as the store delivers it with the app.
         */
        private void deliverObb(Path dir) throws Exception {
            // The main OBB is named main.<versionCode>.<package>.obb inside the app's OBB dir.
            int versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
            File obb = new File(app.getObbDir(), "main." + versionCode + "." + app.getPackageName() + ".obb");
            // The OBB dir may not exist yet in the sandbox, so it is created first.
            obb.getParentFile().mkdirs();
            try (OutputStream file = Files.newOutputStream(obb.toPath()); ZipOutputStream zip = new ZipOutputStream(file);
                 Stream<Path> paths = Files.walk(dir)) {
                // A sorted walk gives the entries a stable order; the method reference turns the
                // stream into an Iterable for the loop.
                for (Path path : (Iterable<Path>) paths.sorted()::iterator) {
                    if (Files.isRegularFile(path)) {
                        // Entry names are relative to dir and use / as the separator, as zip names
                        // require, whatever the host OS uses.
                        zip.putNextEntry(new ZipEntry(dir.relativize(path).toString().replace(File.separatorChar, '/')));
                        zip.write(Files.readAllBytes(path));
                        zip.closeEntry();
                    }
                }
            }
            say("obb delivered: " + obb.getName() + " from " + dir);
        }
    }
}
