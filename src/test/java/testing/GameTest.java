/*
 * Base class for the app's Robolectric tests. Before each test it prepares storage and brings
 * AppActivity up to the resumed state. Tests then act as the script side: send pushes a JSON
 * command into JSBridge and drains the main looper. script and lastScript read back what the Cocos
 * bridge recorded. Work that is posted with a delay, such as the ad and login stubs' answers,
 * fires only once runFor moves the looper's clock past that delay.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.mellenor.snakemerge.bridge.JSBridge;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * The app started as a phone would (shared storage mounted) with the game screen up; the script's
 * side sends commands through JSBridge and reads what window.addAction was given.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected Application app;
    /**
     * Controller for the running activity; tests drive further lifecycle steps through it and
     * reach the instance with get().
     */
    protected ActivityController<AppActivity> game;

    @Before
    public void startGame() {
        app = RuntimeEnvironment.getApplication();
        // Storage is mounted before the activity is built, so code run during its creation already
        // finds it available; the idle then runs anything queued before the activity starts.
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        idle();
        // setup() runs create, start, postCreate, resume and visible in that order.
        game = Robolectric.buildActivity(AppActivity.class).setup();
    }

    protected String send(String json) {
        // JSBridge's direct return is kept; the idle then runs whatever the command posted, so the
        // caller sees its effects as well as the answer.
        String answer = JSBridge.onCocosEvent(json);
        idle();
        return answer;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void runFor(long millis) {
        // Advances the main looper's clock by millis and runs every task due in that span. For
        // example, runFor(1500) lets an interstitial stub's close fire, and runFor(3000) lets a
        // reward video's complete, reward and close fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected List<String> script() {
        // Returns the bridge's own list, not a copy, with entries in evaluation order.
        return Cocos2dxJavascriptJavaBridge.getEvaluated();
    }

    protected String lastScript() {
        List<String> evaluated = script();
        // Gives null rather than throwing when nothing has been evaluated yet.
        return evaluated.isEmpty() ? null : evaluated.get(evaluated.size() - 1);
    }

    /**
     * Builds the next activity the app started, as Android would.
     */
    protected <T extends Activity> ActivityController<T> hostNext(Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each call consumes one; a null
        // intent, or one for another class, fails with the intent in the message.
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getName() + " to be started, got " + intent);
        }
        // The activity is built with that intent, so it sees whatever extras the app put on it.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Sets up the ads with command 35 and lets the SDK answer.
     */
    protected void setUpAds(String adConfig) {
        // A null adConfig leaves the key out; otherwise the text is spliced in raw and must
        // already be JSON: setUpAds("{}") sends {"command_key":35,"ad_config":{}}.
        send("{\"command_key\":35" + (adConfig == null ? "" : ",\"ad_config\":" + adConfig) + "}");
        idle();
    }

    public static Object field(Object target, String name) {
        try {
            // getDeclaredField sees only fields declared on the object's exact class, so a field
            // inherited from a superclass is not found and fails here.
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an AssertionError, so the test fails without callers
            // needing a throws clause.
            throw new AssertionError(e);
        }
    }
}
