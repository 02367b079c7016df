/*
 * Exercises the login command, whose reply arrives later as a window.addAction script, and the
 * verification commands. The action helper strips the script wrapper so Gson can read the JSON.
 * Each reply carries the pid of the request it answers, which is how the tests tell the replies
 * apart.
 */
package com.mellenor.snakemerge.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.List;

import testing.GameTest;

public class LoginTest extends GameTest {
    private JsonObject action(String evaluated) {
        // Cuts the fixed prefix and the closing '); so only the JSON object remains. This only
        // works for scripts of exactly that shape.
        String json = evaluated.substring("window.addAction('".length(), evaluated.length() - "');".length());
        return JsonParser.parseString(json).getAsJsonObject();
    }

    @Test
    public void signsInAndRefusesASecondLoginWhileOneIsPending() {
        send("{\"command_key\":56,\"pid\":5601}");
        // A second login while the first is pending is refused at once, under its own pid 5602,
        // with code 0 and loginResult false.
        send("{\"command_key\":56,\"pid\":5602}");
        JsonObject refused = action(lastScript());
        assertEquals(5602, refused.get("pid").getAsInt());
        assertEquals(0, refused.get("code").getAsInt());
        assertEquals(false, refused.get("loginResult").getAsBoolean());

        // After 1000 ms the pending login for 5601 completes with code 200 and non-empty openId
        // and unionId.
        runFor(1000);
        JsonObject signedIn = action(lastScript());
        assertEquals(5601, signedIn.get("pid").getAsInt());
        assertEquals(200, signedIn.get("code").getAsInt());
        assertTrue(signedIn.get("loginResult").getAsBoolean());
        assertTrue(signedIn.get("openId").getAsString().length() > 0);
        assertTrue(signedIn.get("unionId").getAsString().length() > 0);

        // A later login keeps the same openId but gets a new unionId, so only unionId changes per
        // session.
        send("{\"command_key\":56,\"pid\":5603}");
        runFor(1000);
        JsonObject again = action(lastScript());
        assertEquals("the same local account", signedIn.get("openId"), again.get("openId"));
        assertNotEquals("a new session", signedIn.get("unionId"), again.get("unionId"));
    }

    @Test
    public void verificationAnswersCodeZeroWithAnEmptyMessage() {
        // These three answer through the return value; 26 and 27 below answer only through
        // scripts.
        assertEquals("0", send("{\"command_key\":24}"));
        assertEquals("1", send("{\"command_key\":25}"));
        assertEquals("", send("{\"command_key\":55}"));

        send("{\"command_key\":26,\"pid\":2601}");
        send("{\"command_key\":27,\"pid\":2701}");

        List<String> evaluated = script();
        // The last two scripts are checked in the order the commands were sent: code 0 with an
        // empty msg, each under its own pid.
        assertEquals("window.addAction('{\"command_key\":1,\"pid\":2601,\"code\":0,\"msg\":\"\"}');", evaluated.get(evaluated.size() - 2));
        assertEquals("window.addAction('{\"command_key\":1,\"pid\":2701,\"code\":0,\"msg\":\"\"}');", evaluated.get(evaluated.size() - 1));
    }
}
