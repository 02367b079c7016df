/*
 * Follows command 59 through the phone-state permission request to the delayed start. Until the
 * permission answer arrives, isDelayInitDone stays false and command 9 returns no device id. Any
 * answer, even a denial, then finishes the start, posts the pid 10 reply and lets command 9 return
 * ANDROID_ID.
 */
package com.mellenor.snakemerge.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import app.sdk.ChannelRegistry;
import testing.GameTest;

public class PlatformStartTest extends GameTest {
    private static final String PID_10 = "window.addAction('{\"command_key\":1,\"pid\":10}');";

    @Test
    public void asksForThePhoneStateAndGoesOnWithTheAnswer() {
        // ANDROID_ID is set first, so the id returned after the start can be told apart from the
        // empty answer before it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        send("{\"command_key\":59}");

        ShadowActivity.PermissionsRequest request = shadowOf(game.get()).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        assertEquals(1002, request.requestCode);
        assertFalse(game.get().isDelayInitDone());
        assertEquals("no device id before the answer", "", send("{\"command_key\":9}"));

        // The result is delivered by hand with the same request code 1002 that the request used.
        game.get().onRequestPermissionsResult(1002, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();

        assertTrue(game.get().isDelayInitDone());
        assertEquals(PID_10, lastScript());
        // The ad channel must hold this very game activity, not just an equal one.
        assertSame("the exit channel follows the game", game.get(), ChannelRegistry.getAdChannel().getActivity());
        assertEquals("a1b2c3", send("{\"command_key\":9}"));

        // Once granted, the next request goes straight on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        int before = script().size();

        send("{\"command_key\":59}");

        // Once granted, no new request is made, since the last request is still the same object.
        // Exactly one more reply script is added.
        assertSame(request, shadowOf(game.get()).getLastRequestedPermission());
        assertEquals(before + 1, script().size());
        assertEquals(PID_10, lastScript());
    }
}
