/*
 * Follows an interstitial from start to finish. Command 6 asks whether one is ready for a scene,
 * command 7 shows it with a pid, and the script learns of the show through the START and END
 * window.addAction strings. The ad runs inside an InterstitialActivity that hostNext builds from
 * the intent the app started. A render failure must finish that host, toast, and send the script
 * nothing further.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvavia.ad.activity.InterstitialActivity;
import com.talvavia.adbase.PlatformAD;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ads.InterstitialAdManager;
import testing.GameTest;

public class InterstitialAdTest extends GameTest {
    /**
     * START and END differ only in is_start; these ads report is_native false and an empty
     * networkName.
     */
    private static final String START = "window.addAction('{\"command_key\":1,\"pid\":701,\"scene_id\":\"level_end\",\"is_start\":true,\"is_native\":false,\"networkName\":\"\"}');";
    private static final String END = "window.addAction('{\"command_key\":1,\"pid\":701,\"scene_id\":\"level_end\",\"is_start\":false,\"is_native\":false,\"networkName\":\"\"}');";

    @Test
    public void interstitialShowsInItsHostActivity() {
        setUpAds("{\"intertitial_grade\":[{\"id\":\"mimo\",\"grade\":80}]}");
        assertEquals("1", send("{\"command_key\":6,\"scene_id\":\"level_end\"}"));

        send("{\"command_key\":7,\"scene_id\":\"level_end\",\"pid\":701}");
        assertEquals(START, lastScript());
        ActivityController<InterstitialActivity> host = hostNext(InterstitialActivity.class);
        // The END action reaches the script about 300 ms after the show, while the ad itself is
        // still open.
        runFor(300);
        assertEquals(END, lastScript());

        // After DISPLAY_MILLIS the ad closes itself, which finishes the host activity.
        runFor(MMFullScreenInterstitialAd.DISPLAY_MILLIS);
        assertTrue("closed: the host activity ends", host.get().isFinishing());
        // idle() lets the follow-up load run so the next interstitial is ready.
        idle();
        assertTrue("the next one is loaded", InterstitialAdManager.getInstance().isReady(game.get()));
    }

    @Test
    public void renderFailureEndsTheHostAndToastsWithoutSuccess() {
        setUpAds(null);
        send("{\"command_key\":7,\"scene_id\":\"level_end\",\"pid\":701}");
        ActivityController<InterstitialActivity> host = hostNext(InterstitialActivity.class);
        Object wrapper = InterstitialAdManager.getInstance().getPresenters(PlatformAD.ADType.INTERSTITIAL).get(0);
        MMFullScreenInterstitialAd ad = (MMFullScreenInterstitialAd) field(wrapper, "fullScreenAd");
        // The script length is kept so the checks below can show that the render failure, fired by
        // hand through the ad's private listener, sends nothing more to the script.
        int scriptSize = script().size();

        ((MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener) field(ad, "listener")).onAdRenderFail(ad, 1, "bad");
        idle();

        assertTrue(host.get().isFinishing());
        assertEquals("Play failed", ShadowToast.getTextOfLatestToast());
        runFor(MMFullScreenInterstitialAd.DISPLAY_MILLIS);
        assertEquals(scriptSize, script().size());
        // No ready interstitial remains after the failure.
        assertFalse(InterstitialAdManager.getInstance().isReady(game.get()));
    }
}
