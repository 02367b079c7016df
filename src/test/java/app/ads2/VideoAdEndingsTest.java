/*
 * Covers the ways a rewarded video can end without a reward: skipped then closed, closed before
 * completion, and clicked then failed before it ever showed. Each ending is fired by hand on the
 * ad's private listener field, and the expected wrapper toast is checked. Finally no script action
 * after the first show may carry pid 301.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mellenor.snakemerge.bridge.JSBridge;

import com.talvavia.adbase.PlatformAD;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.ads.VideoAdManager;
import testing.GameTest;

public class VideoAdEndingsTest extends GameTest {
    /**
     * Command 2 checks readiness for the scene and command 3 shows the video for pid 301; the ad
     * in play is read from the presenter's loadedAd field.
     */
    private MMRewardVideoAd show() {
        assertEquals("1", send("{\"command_key\":2,\"scene_id\":\"revive\"}"));
        send("{\"command_key\":3,\"scene_id\":\"revive\",\"pid\":301}");
        Object wrapper = VideoAdManager.getInstance().getPresenters(PlatformAD.ADType.VIDEO).get(0);
        return (MMRewardVideoAd) field(wrapper, "loadedAd");
    }

    private MMRewardVideoAd.RewardVideoAdInteractionListener listener(MMRewardVideoAd ad) {
        return (MMRewardVideoAd.RewardVideoAdInteractionListener) field(ad, "listener");
    }

    @Test
    public void skipNoRewardAndErrorEndInTheWrappersToastWithoutAReward() {
        setUpAds(null);
        int scriptSize;

        MMRewardVideoAd ad = show();
        // Actions recorded from here on are the ones checked for a reward at the end.
        scriptSize = script().size();
        listener(ad).onAdVideoSkipped(ad);
        listener(ad).onAdClosed(ad);
        idle();
        assertEquals("跳过广告，无法获取奖励", ShadowToast.getTextOfLatestToast());

        ad = show();
        // A close with neither a skip nor a completion gives the other toast.
        listener(ad).onAdClosed(ad);
        idle();
        assertEquals("观看完整广告才能获得奖励哦", ShadowToast.getTextOfLatestToast());

        assertEquals("1", send("{\"command_key\":2,\"scene_id\":\"revive\"}"));
        int beforeClick = script().size();
        // Unlike send(), this calls onCocosEvent directly and runs a single main-looper task, so
        // the click and error below arrive before the rest of the queued show work.
        JSBridge.onCocosEvent("{\"command_key\":3,\"scene_id\":\"revive\",\"pid\":301}");
        shadowOf(Looper.getMainLooper()).runOneTask();
        ad = (MMRewardVideoAd) field(VideoAdManager.getInstance().getPresenters(PlatformAD.ADType.VIDEO).get(0), "loadedAd");
        listener(ad).onAdClicked(ad);
        listener(ad).onAdError(ad, new MMAdError(-300, "render"));
        idle();
        assertEquals("clicked, never shown: the script is not started", beforeClick, script().size());
        assertEquals("code=-300 , message=render", ShadowToast.getTextOfLatestToast());
        assertFalse("the failed ad is gone", VideoAdManager.getInstance().isReady(game.get()));

        // Five seconds more on the clock give any delayed callback time to run before the script
        // is searched for pid 301.
        runFor(5000);
        for (String action : script().subList(scriptSize, script().size())) {
            assertFalse("no reward reached the script: " + action, action.contains("\"pid\":301"));
        }
    }
}
