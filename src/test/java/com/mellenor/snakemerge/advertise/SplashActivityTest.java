/*
 * Drives SplashActivity under Robolectric through its ad and hand-off paths. A launcher start
 * shows one splash ad inside a RewardAdView; once the ad's display time runs out, the splash
 * starts AppActivity with the fade_in transition and then finishes. SplashAdManager's onResume and
 * onPause decide when the splash may close, so one test calls them directly in the order the
 * activity lifecycle would. Each test gets SMApplication itself and uses the inherited idle and
 * runFor helpers to let queued work and ad timers run.
 */
package com.mellenor.snakemerge.advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.mellenor.snakemerge.R$anim;
import com.mellenor.snakemerge.SMApplication;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ads.mimo.MimoSdkInitializer;
import app.ads.SplashAdManager;
import app.settings.AdParams;
import app.view.RewardAdView;
import testing.GameTest;

public class SplashActivityTest extends GameTest {
    /**
     * The empty body replaces the inherited start-up step, so the only started activities the
     * tests see are the ones the splash launches.
     */
    @Override
    public void startGame() {
        // Launch starts at the launcher, not at the game.
    }

    @Test
    public void launcherShowsTheSplashThenOpensTheGameWithTheFade() {
        app = SMApplication.getInstance();
        idle();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // The splash puts a RewardAdView as the first child of the content frame, and the ad is
        // added inside that view. Its child count therefore tells whether the ad is on screen.
        RewardAdView adView = (RewardAdView) ((ViewGroup) splash.get().findViewById(android.R.id.content)).getChildAt(0);

        idle();
        assertEquals("the Mimo splash shows in the splash view", 1, adView.getChildCount());

        // 3100 ms runs past the ad's display time. By then the ad view is empty, AppActivity has
        // been started and fade_in is the pending enter transition.
        runFor(3100);
        assertEquals(0, adView.getChildCount());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R$anim.fade_in, shadowOf(splash.get()).getPendingTransitionEnterAnimationResourceId());
        // Ties the id to the app's own fade_in rather than any other animation of that name.
        assertEquals("com.mellenor.snakemerge:anim/fade_in", app.getResources().getResourceName(R$anim.fade_in));
        // isFinishing is checked only after a further 500 ms, once the hand-off has already
        // happened.
        runFor(500);
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void theSplashClosesOnlyWhenTheAdEndsAndAfterAPauseOnResume() {
        app = SMApplication.getInstance();
        idle();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The first resume after show() is ignored, so coming to the front right after the ad
        // appears does not close the splash.
        SplashAdManager.getInstance().onResume(splash.get());
        idle();
        assertNull("the first resume after show() closes nothing", shadowOf(app).getNextStartedActivity());

        // An ad that ends while the splash is paused is held back. The close happens on the next
        // onResume instead.
        SplashAdManager.getInstance().onPause(splash.get());
        // Adding 100 ms to DISPLAY_MILLIS makes sure the ad's time has fully passed while paused.
        runFor(MMAdSplash.DISPLAY_MILLIS + 100);
        assertNull("ended while paused: no close yet", shadowOf(app).getNextStartedActivity());
        SplashAdManager.getInstance().onResume(splash.get());
        idle();
        assertEquals(AppActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSplashShownBeforeTheSdkIsUpLoadsOnceItIs() {
        app = SMApplication.getInstance();
        // The SDK's init is asked for, as at application start, and has not answered yet.
        MimoSdkInitializer.initialized = false;
        // With initialized false, the splash's load request has to wait for the SDK. The 600 ms
        // run lets the SDK answer and the one pending load go through, giving exactly one ad child
        // rather than none or two.
        SplashAdManager.getInstance().init(app, new AdParams());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        RewardAdView adView = (RewardAdView) ((ViewGroup) splash.get().findViewById(android.R.id.content)).getChildAt(0);

        runFor(600);
        assertEquals("one load, after the SDK answered", 1, adView.getChildCount());
    }

    @Test
    public void notTaskRootGoesStraightToTheGame() {
        app = SMApplication.getInstance();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        // setIsTaskRoot must be set before setup(), because the check runs during creation. A
        // splash that is not the task root skips the ad and starts AppActivity at once.
        shadowOf(splash.get()).setIsTaskRoot(false);
        splash.setup();
        idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
    }
}
