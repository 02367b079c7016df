/*
 * Drives an in-game splash through script commands, where 30 returns the last tracked code and 28
 * with a pid shows the splash. The ad must appear inside a RewardAdView layered over the game. The
 * script must hear is_start true, then false, for pid 2801. Code 30 must move from empty to 2,
 * then 3.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.junit.Test;

import app.view.RewardAdView;
import testing.GameTest;

public class InGameSplashTest extends GameTest {
    @Test
    public void splashShowsOverTheGameAndTheLastCodeIsTracked() {
        assertEquals("no splash tracked yet", "", send("{\"command_key\":30}"));

        send("{\"command_key\":28,\"pid\":2801}");

        // The first child of android.R.id.content is the game's root frame, and the splash view is
        // its last child, drawn above the game.
        ViewGroup frame = (ViewGroup) ((ViewGroup) game.get().findViewById(android.R.id.content)).getChildAt(0);
        RewardAdView adView = (RewardAdView) frame.getChildAt(frame.getChildCount() - 1);
        assertEquals("the ad shows in the splash view over the game", 1, adView.getChildCount());
        assertEquals("window.addAction('{\"command_key\":1,\"pid\":2801,\"is_start\":true}');", lastScript());
        assertEquals("2", send("{\"command_key\":30}"));

        // Running the clock for MMAdSplash.DISPLAY_MILLIS lets the splash close by itself.
        runFor(MMAdSplash.DISPLAY_MILLIS);
        assertEquals(0, adView.getChildCount());
        assertEquals("window.addAction('{\"command_key\":1,\"pid\":2801,\"is_start\":false}');", lastScript());
        assertEquals("the close reaches the clicked slot, code 3", "3", send("{\"command_key\":30}"));
    }
}
