/*
 * Checks the fixed answers the bridge returns for device and app fact commands, each sent as a
 * JSON command_key through the inherited send helper.
 */
package com.mellenor.snakemerge.bridge;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.junit.Test;

import java.util.Locale;

import testing.GameTest;

public class DeviceFactsTest extends GameTest {
    @Test
    public void answersTheDeviceAndAppFacts() {
        assertEquals("xiaomi", send("{\"command_key\":19}"));
        assertEquals("0", send("{\"command_key\":20}"));
        assertEquals("{\"video\":true,\"interstitial\":true}", send("{\"command_key\":21}"));
        assertEquals("", send("{\"command_key\":22}"));
        assertEquals("1.6.40", send("{\"command_key\":23}"));
        assertEquals("94", send("{\"command_key\":33}"));
        // The default locale is set before commands 38 and 39 so their answers are known:
        // Locale.CHINA gives zh and CN.
        Locale.setDefault(Locale.CHINA);
        assertEquals("zh", send("{\"command_key\":38}"));
        assertEquals("CN", send("{\"command_key\":39}"));
        assertEquals("", send("{\"command_key\":51}"));
        assertEquals("", send("{\"command_key\":52}"));
        // Model and release come from Build, so these two answers match whatever Robolectric
        // reports rather than fixed text.
        assertEquals(Build.MODEL, send("{\"command_key\":57}"));
        assertEquals(Build.VERSION.RELEASE, send("{\"command_key\":58}"));
    }
}
