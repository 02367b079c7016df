/*
 * Exercises AdManagerBase through a subclass whose two logging hooks do nothing. Each manager is
 * built from interstitial wrappers, and every AdShowCallback event is recorded as a string in
 * shows. The GameTest base supplies app, the game activity controller and idle(), which runs the
 * queued load work so wrappers can become ready.
 */
package app.ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.talvavia.ad.activity.InterstitialActivity;
import com.talvavia.ad.entity.KeyValueParam;
import com.talvavia.adbase.PlatformAD;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.mimo.InterstitialAdWrapper;
import ads.mimo.MimoParams;
import app.settings.AdParams;
import testing.GameTest;

public class AdManagerBaseTest extends GameTest {
    private static final PlatformAD.ADType TYPE = PlatformAD.ADType.INTERSTITIAL;
    private final List<String> shows = new ArrayList<>();

    private static class Manager extends AdManagerBase {
        @Override
        public void log(String type, String message) {
        }

        @Override
        public void logMessage(String message) {
        }
    }

    /**
     * MimoParams gets the app id "app", then slot id, placement id and priority, in that order.
     */
    private static InterstitialAdWrapper wrapper(String placementId, String slotId, int priority) {
        return new InterstitialAdWrapper(new MimoParams("app", slotId, placementId, priority));
    }

    private AdShowCallback recorder() {
        return new AdShowCallback() {
            @Override
            public void onShowStart(String placementId) {
                shows.add("start " + placementId);
            }

            @Override
            public void onShowSuccess(String placementId) {
                shows.add("success " + placementId);
            }

            @Override
            public void onShowError(String placementId, String message) {
                // The message is quoted, so an empty message shows as '' in the recorded string.
                shows.add("error " + placementId + " '" + message + "'");
            }
        };
    }

    private Manager manager(InterstitialAdWrapper... wrappers) {
        Manager manager = new Manager();
        // Arrays.asList is fixed-size, so the copy gives the manager a list it can grow or shrink.
        manager.setAdList(new ArrayList<>(Arrays.asList(wrappers)));
        return manager;
    }

    @Test
    public void availableFirstThenTheHighestGrade() {
        Manager manager = manager(wrapper("low", "slot-low", 1), wrapper("high", "slot-high", 2), wrapper("broken", "", 3));
        // Server grades are low 50 and broken 90; high gets none. The expected "start low" means
        // broken, whose slot id is empty, is passed over as unavailable despite the highest grade.
        // It also means low's grade 50 puts it ahead of high, even though high's own priority 2 is
        // above low's 1.
        manager.applyServerGrades(TYPE, new ArrayList<KeyValueParam>(Arrays.asList(
                new KeyValueParam<>("low", 50), new KeyValueParam<>("broken", 90))));
        manager.initAd(TYPE, app, new AdParams());
        manager.attach(TYPE, game.get());
        idle();

        assertTrue(manager.isAdReady(TYPE, game.get()));
        manager.showAdSimple(TYPE, game.get(), false, recorder());
        assertEquals("[start low]", shows.toString());
        // After detach from the game activity, the manager no longer reports a ready ad.
        manager.detach(TYPE, game.get());
        assertFalse("released", manager.isAdReady(TYPE, game.get()));
    }

    @Test
    public void aManagerWithoutPresentersIsDisabledAndShowsNothing() {
        Manager manager = manager();
        manager.initAd(TYPE, app, new AdParams());

        assertFalse(manager.isEnabled());
        manager.showAdSimple(TYPE, game.get(), false, recorder());
        // With no wrapper there is no placement, so the error names null and carries an empty
        // message.
        assertEquals("[error null '']", shows.toString());
    }

    @Test
    public void aPendingShowIsBoundAgainOnceItsAdLoads() {
        Manager manager = manager(wrapper("only", "slot", 1));
        manager.initAd(TYPE, app, new AdParams());
        manager.attach(TYPE, game.get());

        // With true as the third argument and no ad loaded yet, no activity starts at once;
        // InterstitialActivity starts only after idle() lets the load finish.
        manager.showAdSimple(TYPE, game.get(), true, recorder());
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
        idle();

        assertEquals(InterstitialActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
