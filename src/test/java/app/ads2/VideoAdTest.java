/*
 * Follows a rewarded video that plays through. The show sends the script an action with pid 3 for
 * the scene, and after 3000 ms the reward answers with the requested pid 301. Afterwards the next
 * video is loaded and ready.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import testing.GameTest;

public class VideoAdTest extends GameTest {
    @Test
    public void shownVideoStartsTheScriptAndTheRewardAnswersItsPid() {
        setUpAds(null);
        assertEquals("ready without an ad_config too", "1", send("{\"command_key\":2,\"scene_id\":\"revive\"}"));

        send("{\"command_key\":3,\"scene_id\":\"revive\",\"pid\":301}");
        assertEquals("window.addAction('{\"command_key\":1,\"pid\":3,\"scene_id\":\"revive\",\"networkName\":\"\"}');", lastScript());

        runFor(3000);
        assertEquals("window.addAction('{\"command_key\":1,\"pid\":301,\"scene_id\":\"revive\",\"networkName\":\"\"}');", lastScript());
        idle();
        assertEquals("the next video loaded", "1", send("{\"command_key\":2,\"scene_id\":\"-1\"}"));
    }
}
