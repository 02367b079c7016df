/*
 * Checks what GameTest.setUpAds does with an ad_config JSON. The ad SDK initializer must have run,
 * and the interstitial and video managers must each hold a presenter with its loader and report
 * ready. The custom ad manager must stay disabled, and the video manager must join the lifecycle
 * dispatcher's listeners.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talvavia.adbase.PlatformAD;

import org.junit.Test;

import java.util.List;

import ads.mimo.MimoSdkInitializer;
import app.ads.CustomAdManager;
import app.ads.InterstitialAdManager;
import app.ads.VideoAdManager;
import app.base.BasePresenter;
import app.lifecycle.LifecycleDispatcher;
import testing.GameTest;

public class AdSetupTest extends GameTest {
    @Test
    public void adConfigSetsUpBothLoadersWithTheGamesGrades() {
        // The mimo grade 80 is expected to replace the interstitial presenter's priority, while
        // the video presenter keeps 100.
        setUpAds("{\"intertitial_grade\":[{\"id\":\"mimo\",\"grade\":80},{\"id\":\"other\",\"grade\":5}]}");

        assertTrue(MimoSdkInitializer.initialized);
        BasePresenter interstitial = InterstitialAdManager.getInstance().getPresenters(PlatformAD.ADType.INTERSTITIAL).get(0);
        BasePresenter video = VideoAdManager.getInstance().getPresenters(PlatformAD.ADType.VIDEO).get(0);
        // field() finds private fields by name, so renaming interstitialAd or rewardVideoAd in the
        // presenters breaks these lookups.
        assertNotNull("interstitial loader created", field(interstitial, "interstitialAd"));
        assertNotNull("video loader created", field(video, "rewardVideoAd"));
        assertTrue(InterstitialAdManager.getInstance().isReady(game.get()));
        assertTrue(VideoAdManager.getInstance().isReady(game.get()));
        assertEquals("the game's grade replaces the server's 100", 80, interstitial.getConfig().priority);
        assertEquals(100, video.getConfig().priority);
        assertFalse("no custom ads", CustomAdManager.getInstance().isEnabled());
        // The dispatcher's private listeners field is also read by name and cast to a List.
        assertTrue("the game's lifecycle now reaches the video ads",
                ((List<?>) field(LifecycleDispatcher.getInstance(), "listeners")).contains(VideoAdManager.getInstance()));
    }

    @Test
    public void aNullGradeListStillSetsUpTheAds() {
        // A JSON null in place of the grade list must not stop either manager from becoming ready.
        setUpAds("{\"intertitial_grade\":null}");

        assertTrue(InterstitialAdManager.getInstance().isReady(game.get()));
        assertTrue(VideoAdManager.getInstance().isReady(game.get()));
    }
}
