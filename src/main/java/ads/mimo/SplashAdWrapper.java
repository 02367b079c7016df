/*
 * Shows a splash ad inside a given container and tracks when it has ended, including an ad that
 * ends while the app is paused. show creates the SDK loader and the retry and timeout tasks,
 * starts onPrepare and schedules the timeout after timeoutMillis. onPrepare polls the shared
 * SDK-initialized flag every 500 ms before loading, and the timeout task only cancels both tasks,
 * which stops the polling. onPause, onResume and the dismiss and skip callbacks share
 * resumePending and paused to decide when handleResume reports a close.
 */
package ads.mimo;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.base.SplashAdUnit;
import app.settings.AdParams;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import java.util.Locale;

public class SplashAdWrapper extends SplashAdUnit {
    private ViewGroup splashContainer;
    private MMAdSplash splashAd;
    private String logTag = "MimoSplash";
    /**
     * True except between onPause and the next onResume or handleResume. handleResume reports a
     * close only while it is true, and otherwise just sets it back to true.
     */
    private boolean resumePending = true;
    private boolean paused = false;
    private boolean shown = false;
    /**
     * Bound to the looper of the thread that constructs the wrapper; the timeout and retry tasks
     * run on it.
     */
    private Handler taskHandler = new Handler(Looper.myLooper());
    /**
     * Static, so they are shared by all instances; cancelTasks removes and nulls them.
     */
    private static Runnable timeoutTask;
    private static Runnable retryTask;

    public SplashAdWrapper(MimoParams cfg) {
        super(cfg);
        if (!TextUtils.isEmpty(cfg.placementId)) {
            this.logTag = cfg.placementId;
        }
    }

    private void cancelTasks() {
        this.taskHandler.removeCallbacks(timeoutTask);
        this.taskHandler.removeCallbacks(retryTask);
        timeoutTask = null;
        retryTask = null;
    }

    /**
     * Example: a dismiss while the app is in front reports the close at once. A dismiss between
     * onPause and onResume only sets resumePending back to true, and onResume then sees paused and
     * resumePending both true and reports the close.
     */
    private void handleResume() {
        if (this.resumePending) {
            this.notifyClosed();
            this.shown = false;
        } else {
            this.resumePending = true;
        }
    }

    @Override
    public void show(final Activity activity, ViewGroup container) {
        this.log(this.logTag, "onAdInit");
        this.splashContainer = container;
        this.splashAd = new MMAdSplash(activity, ((MimoParams) this.getConfig()).slotId);
        this.splashAd.onCreate();
        // The timeout only cancels the pending tasks, so a retry loop that is waiting on init
        // stops after timeoutMillis (4000 ms by default) without reporting anything.
        timeoutTask = new Runnable() {

            @Override
            public void run() {
                SplashAdWrapper.this.cancelTasks();
            }
        };
        retryTask = new Runnable() {

            @Override
            public void run() {
                SplashAdWrapper.this.onPrepare(activity);
            }
        };
        this.onPrepare(activity);
        // Posted after the first onPrepare, so the timeout counts from the first load attempt.
        this.taskHandler.postDelayed(timeoutTask, ((MimoParams) this.getConfig()).timeoutMillis);
    }

    @Override
    public void onPrepare(final Activity activity) {
        // Retry loading every 500 ms until the SDK has finished initializing, or until the
        // timeout task removes the retry.
        if (!MimoSdkInitializer.initialized) {
            this.taskHandler.postDelayed(retryTask, 500L);
            return;
        }
        this.log(this.logTag, "loadAd");
        this.notifyLoadStart();
        this.shown = false;
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // Passed to the SDK as its own splash timeout, separate from timeoutMillis.
        adConfig.splashAdTimeOut = 1000;
        adConfig.setSplashActivity(activity);
        adConfig.setSplashContainer(this.splashContainer);
        this.splashAd.load(adConfig, new MMAdSplash.SplashAdInteractionListener(){

            @Override
            public void onAdClicked() {
                SplashAdWrapper.this.log(SplashAdWrapper.this.logTag, "onAdClicked");
                SplashAdWrapper.this.notifyClicked();
            }

            @Override
            public void onAdDismissed() {
                SplashAdWrapper.this.log(SplashAdWrapper.this.logTag, "onAdDismissed");
                // The tasks are cancelled on dismiss, but the skip handler does not cancel them.
                SplashAdWrapper.this.cancelTasks();
                SplashAdWrapper.this.handleResume();
            }

            @Override
            public void onAdShow() {
                SplashAdWrapper.this.log(SplashAdWrapper.this.logTag, "onAdShow");
                SplashAdWrapper.this.shown = true;
                // A show reports a ready result, the show, the extended callback and success in
                // one go; isAvailable turns true from here.
                SplashAdWrapper.this.notifyResult(activity, true);
                SplashAdWrapper.this.notifyShown();
                if (SplashAdWrapper.this.extendedCallback != null) {
                    SplashAdWrapper.this.extendedCallback.onReady(null);
                }
                SplashAdWrapper.this.notifySuccess();
            }

            @Override
            public void onAdSkip() {
                SplashAdWrapper.this.log(SplashAdWrapper.this.logTag, "onAdSkip");
                SplashAdWrapper.this.handleResume();
            }

            @Override
            public void onError(MMAdError error) {
                SplashAdWrapper.this.log(SplashAdWrapper.this.logTag, "onError =" + String.format(Locale.getDefault(), "code=%d , message=%s", error.errorCode, error.errorMessage));
                SplashAdWrapper.this.shown = false;
                SplashAdWrapper.this.notifyResult(activity, false);
                SplashAdWrapper.this.fail("load error");
            }
        });
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        // Only an ad that ended during the pause is closed here, not one still loading or showing.
        if (this.paused && this.resumePending) {
            this.handleResume();
        }
        this.resumePending = true;
        this.paused = false;
    }

    @Override
    public void onRelease(Activity activity) {
        this.log(this.logTag, "onAdDestroy");
        if (this.splashContainer != null) {
            // The container is dropped and the tasks cancelled, while the SDK splash object is
            // kept.
            this.splashContainer = null;
        }
        this.cancelTasks();
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        this.resumePending = false;
        this.paused = true;
    }

    @Override
    public boolean isAvailable(Activity activity) {
        return this.shown;
    }

    @Override
    public void init(Application app, AdParams settings) {
        this.log(this.logTag, "initApp");
        super.init(app, settings);
        MimoSdkInitializer.init(app, (MimoParams) this.getConfig());
    }
}
