/*
 * Runs the game activity under Robolectric and checks two paths. The first is lifecycle callbacks
 * reaching a listener registered on LifecycleDispatcher. The second is the back key's exit dialog.
 * Both tests start from the activity GameTest has already set up. The first test turns each
 * callback into a string in heard and compares the whole sequence. The second test clicks each
 * dialog button and then idles the main looper, so the click's effects have run before process
 * death is checked.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.LifecycleDispatcher;
import app.lifecycle.LifecycleListener;
import testing.GameTest;

public class AppActivityTest extends GameTest {
    /**
     * Holds callbacks in arrival order; JUnit builds a fresh test instance for each test, so it
     * starts empty every time.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void lifecycleReachesTheDispatcherThroughAdImpl() {
        // The listener is registered only after GameTest has created, started and resumed the
        // activity, so those calls are not heard; onCreate and onDestroy record nothing.
        LifecycleDispatcher.getInstance().addListener(new LifecycleListener() {
            public void onCreate(Activity activity) {
            }

            public void onStart(Activity activity) {
                heard.add("start");
            }

            public void onResume(Activity activity) {
                // Compares by identity with the controller's instance, so a callback for any other
                // activity shows as false.
                heard.add("resume " + (activity == game.get()));
            }

            public void onPause(Activity activity) {
                heard.add("pause " + (activity == game.get()));
            }

            public void onStop(Activity activity) {
                heard.add("stop");
            }

            public void onDestroy(Activity activity) {
            }

            public void onRestart(Activity activity) {
                heard.add("restart");
            }

            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                heard.add("result " + requestCode);
            }
        });

        // No start call is made here, so the start entry in the expected list can only come from
        // the restart step, which is why it sits between restart and resume.
        game.pause().stop().restart().resume();

        assertEquals("[pause true, stop, restart, start, resume true]", heard.toString());
    }

    @Test
    public void backShowsTheExitDialogAndExitEndsTheProcess() {
        send("{\"command_key\":62}");

        game.get().onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The back key alone must not finish the activity; only the dialog's answer may end
        // anything.
        assertFalse(game.get().isFinishing());

        // The negative button is clicked and the looper drained; the process must still be alive
        // afterwards.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // A second back press must show a new dialog, so the latest dialog is fetched again rather
        // than reusing the old one.
        game.get().onBackPressed();
        // ShadowProcess records the kill instead of ending the test JVM, which is what lets
        // wasKilled be asserted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
