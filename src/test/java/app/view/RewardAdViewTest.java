/*
 * Drives RewardAdView through ADInject.showSplash and loadAd, recording each AdListener call as a
 * string in events. The tests cover three endings: a timeout before any ad, an ad shown within the
 * timeout, and an unknown placement.
 */
package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mellenor.snakemerge.advertise.ADInject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import testing.GameTest;

public class RewardAdViewTest extends GameTest {
    private final List<String> events = new ArrayList<>();

    private RewardAdView.AdListener recorder() {
        return new RewardAdView.AdListener() {
            @Override
            public void onRewarded() {
                events.add("rewarded");
            }

            @Override
            public void onFinished() {
                events.add("finished");
            }

            @Override
            public void onError(int errCode) {
                events.add("error " + errCode);
            }
        };
    }

    @Test
    public void timeoutEndsTheLoadOnceAndALateAdIsRefused() {
        RewardAdView view = new RewardAdView(game.get());
        game.get().addView(view);

        // A zero timeout expires at once, so the view reports error 100 and finishes, and the ad
        // that loads afterwards is refused with error 103. Only the first three events are
        // compared, since more may follow.
        ADInject.showSplash(view, 0L, null, recorder());
        runFor(10);

        assertEquals("[error 100, finished, error 103]", events.subList(0, 3).toString());
    }

    @Test
    public void anAdShownBeforeTheTimeoutEndsWithoutATimeoutError() {
        RewardAdView view = new RewardAdView(game.get());
        game.get().addView(view);

        ADInject.showSplash(view, 5000L, null, recorder());
        // With a 5000 ms timeout the ad shows first, so the view finishes without error 100.
        runFor(6000);

        assertTrue(events.toString(), events.contains("finished"));
        assertFalse(events.toString(), events.contains("error 100"));
    }

    @Test
    public void unknownPlacementFinishesWithoutAnError() {
        // The view is never added to the game here; after idle(), the unknown placement id yields
        // only a finish call, with no error.
        RewardAdView view = new RewardAdView(game.get());

        view.loadAd("none", 5000L, recorder());
        idle();

        assertEquals("[finished]", events.toString());
    }
}
