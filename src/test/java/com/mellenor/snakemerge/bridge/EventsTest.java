/*
 * Feeds analytics commands through the bridge and records what reaches ChannelRegistry's extra
 * channel, then checks the area flag. A WatchedChannel is put into the private static extraChannel
 * field by reflection. Its hooks append to heard, so the order and text of that list show which
 * calls each command made.
 */
package com.mellenor.snakemerge.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.sdk.ChannelRegistry;
import app.sdk.EventStubChannel;
import testing.GameTest;

public class EventsTest extends GameTest {
    /**
     * Filled in command order by WatchedChannel. That class is an inner class so its hooks can
     * reach this instance's list.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * The build's EventStubChannel, watched: its hooks do nothing, so the test hears what reaches it.
     */
    private class WatchedChannel extends EventStubChannel {
        @Override
        public void onLogin(String openId) {
            heard.add("login " + openId);
        }

        @Override
        public void onRegister(String openId) {
            heard.add("register " + openId);
        }

        @Override
        public void trackEvent(String event) {
            heard.add(event);
        }

        @Override
        public void setValue(String value) {
            heard.add("value " + value);
        }
    }

    @Test
    public void analyticsCommandsReachTheExtraChannel() throws Exception {
        // The field is static, so the watched channel is set on the class itself rather than on an
        // instance.
        Field extra = ChannelRegistry.class.getDeclaredField("extraChannel");
        extra.setAccessible(true);
        extra.set(null, new WatchedChannel());

        for (String command : new String[]{
                "{\"command_key\":29,\"uid\":\"u1\"}", "{\"command_key\":63,\"uid\":\"u1\"}",
                "{\"command_key\":44,\"uid\":\"u1\"}", "{\"command_key\":43}", "{\"command_key\":40,\"level\":\"7\"}",
                "{\"command_key\":41}", "{\"command_key\":42,\"networkName\":\"mimo\"}", "{\"command_key\":50}",
                "{\"command_key\":18,\"uid\":\"u1\"}", "{\"command_key\":13}", "{\"command_key\":16}",
                "{\"command_key\":31}", "{\"command_key\":49}",
                "{\"command_key\":8,\"scene_id\":\"s\",\"track_type\":\"t\",\"track_prefix\":\"p\"}"}) {
            // Every analytics command answers empty. The command itself is the failure message, so
            // a wrong answer names its command.
            assertEquals(command, "", send(command));
        }

        // A bare login or register entry comes from trackEvent, while login u1 comes from onLogin,
        // so each uid command reaches both a hook and an event. Command 40 with level 7 becomes
        // merge_max_level_7. Because heard follows command order and value comes last, the five
        // commands after 18 add nothing.
        assertEquals("[login u1, login, register u1, register, login u1, login, start_game_td, merge_max_level_7, "
                + "ad_play, ad_play_all, ad_play_all_mimo, game_length_100, value {\"uid\":\"u1\"}]", heard.toString());
    }

    @Test
    public void areaFlagAndLeisurePage() {
        send("{\"command_key\":37,\"area\":\"Japan\"}");
        // Japan clears the static flag and China sets it.
        assertFalse(JSBridgeHandler.isChinaArea);
        send("{\"command_key\":37,\"area\":\"China\"}");
        assertTrue(JSBridgeHandler.isChinaArea);

        assertEquals("", send("{\"command_key\":36}"));
    }
}
