/*
 * Checks that native answers reach the script escaped for a single-quoted literal, and that
 * malformed commands answer empty.
 */
package com.mellenor.snakemerge.bridge;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import testing.GameTest;

public class JSBridgeTest extends GameTest {
    @Test
    public void answersReachTheScriptEscapedForItsStringLiteral() {
        // The JSON is escaped a second time for the single-quoted script literal. The apostrophe
        // becomes \' and every backslash the JSON already produced is doubled: JSON's \" turns
        // into \\" and \n into \\n.
        JSBridge.callCocosEvent(DataBuilder.builder().setCommand(JSContacts.NativeToCocosCall)
                .add(JSContacts.PidKey, 7).add("text", "it's a \"snake\"\\\nline").add("ok", true).build());
        idle();

        assertEquals("window.addAction('{\"command_key\":1,\"pid\":7,\"text\":\"it\\'s a \\\\\"snake\\\\\"\\\\\\\\\\\\nline\",\"ok\":true}');",
                lastScript());
    }

    @Test
    public void badCommandsAnswerEmpty() {
        // A missing field, no command_key, text that is not JSON and an unknown key all answer
        // empty. The final check shows the bridge still answers normally after them.
        assertEquals("missing scene_id", "", send("{\"command_key\":6}"));
        assertEquals("missing title", "", send("{\"command_key\":17}"));
        assertEquals("no command_key", "", send("{\"pid\":1}"));
        assertEquals("not JSON", "", send("command 19"));
        assertEquals("unknown command", "", send("{\"command_key\":99}"));
        assertEquals("xiaomi", send("{\"command_key\":19}"));
    }
}
