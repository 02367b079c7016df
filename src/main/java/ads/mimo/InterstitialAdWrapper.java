/*
 * Wraps the SDK's full-screen interstitial for the presenter base. onLoad creates the SDK loader
 * and starts the first load through onPrepare, and a successful load sets loaded and fullScreenAd,
 * which isAvailable checks. When an ad is ready, bindCallback sets a static callback on
 * InterstitialActivity and starts that activity, and the ad is shown on the activity that onReady
 * receives. When no ad is ready, bindCallback starts a new load instead. Closing the ad reports
 * success and reloads, while a render failure goes through fail; both paths finish the host
 * activity.
 */
package ads.mimo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import app.base.BasePresenter;
import app.callbacks.LoadCallback;
import app.settings.AdParams;

import com.talvavia.ad.activity.InterstitialActivity;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import java.util.Locale;

public class InterstitialAdWrapper
extends BasePresenter {
    /**
     * Replaced by the placement id when one is set, so log lines from different placements can be
     * told apart.
     */
    String logTag = "MimoInterstitial";
    /**
     * SDK loader created in onLoad; onPrepare dereferences it, so onLoad must run before any load
     * or show.
     */
    private MMAdFullScreenInterstitial interstitialAd;
    /**
     * Ad from the last successful load, or null after a release, a load error or an empty load
     * result.
     */
    MMFullScreenInterstitialAd fullScreenAd;
    Activity currentActivity = null;
    /**
     * True only between a successful load and the moment its show runs.
     */
    boolean loaded = false;

    public InterstitialAdWrapper(MimoParams params) {
        super(params);
        if (!TextUtils.isEmpty(params.placementId)) {
            this.logTag = params.placementId;
        }
    }

    /**
     * Destroys the held ad through the SDK before dropping the reference, and does nothing when no
     * ad is held.
     */
    private void releaseAd() {
        if (this.fullScreenAd != null) {
            this.fullScreenAd.onDestroy();
            this.fullScreenAd = null;
        }
    }

    @Override
    public void bindCallback(final Activity activity, boolean force, Object extra, LoadCallback listener) {
        super.bindCallback(activity, force, extra, listener);
        this.log(this.logTag, "call showAd");
        // The ad is not shown on the caller's activity: the static callback is set before
        // InterstitialActivity starts, and onReady then gets the host activity the ad is shown on.
        if (this.isAvailable(activity)) {
            InterstitialActivity.callback = new InterstitialActivity.ShowCallback(){

                @Override
                public void onReady(final Activity hostActivity) {
                    InterstitialAdWrapper.this.log(InterstitialAdWrapper.this.logTag, "\u8c03\u7528\u4e86show\u65b9\u6cd5");
                    // Kept so that fail and notifySuccess can finish the host activity once the ad
                    // ends.
                    InterstitialAdWrapper.this.currentActivity = hostActivity;
                    if (InterstitialAdWrapper.this.fullScreenAd != null) {
                        InterstitialAdWrapper.this.fullScreenAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener(){

                            @Override
                            public void onAdClicked(MMFullScreenInterstitialAd ad) {
                                InterstitialAdWrapper.this.log(InterstitialAdWrapper.this.logTag, "onAdClicked");
                                InterstitialAdWrapper.this.notifyClicked();
                            }

                            @Override
                            public void onAdClosed(MMFullScreenInterstitialAd ad) {
                                InterstitialAdWrapper.this.log(InterstitialAdWrapper.this.logTag, "onAdClosed");
                                // A close reports both closed and success, and notifySuccess
                                // finishes the host activity. A fresh load then starts on the
                                // original activity, so the next show can find an ad ready.
                                InterstitialAdWrapper.this.notifyClosed();
                                InterstitialAdWrapper.this.notifySuccess();
                                InterstitialAdWrapper.this.onPrepare(activity);
                            }

                            @Override
                            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message) {
                                InterstitialAdWrapper.this.log(InterstitialAdWrapper.this.logTag, "onAdRenderFail i=" + code + ",s=" + message);
                                // Besides reporting the message, fail releases the ad and finishes
                                // the host activity.
                                InterstitialAdWrapper.this.fail("\u5e7f\u544a\u6e32\u67d3\u5931\u8d25");
                            }

                            @Override
                            public void onAdShown(MMFullScreenInterstitialAd ad) {
                                InterstitialAdWrapper.this.log(InterstitialAdWrapper.this.logTag, "onAdShown");
                                InterstitialAdWrapper.this.notifyShown();
                            }

                            @Override
                            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                            }

                            @Override
                            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                            }
                        });
                    }
                    // Show the ad on the host activity after a short delay
                    InterstitialAdWrapper.this.handler.postDelayed(new Runnable(){

                        @Override
                        public void run() {
                            if (InterstitialAdWrapper.this.fullScreenAd != null) {
                                InterstitialAdWrapper.this.fullScreenAd.showAd(hostActivity);
                            }
                            // Cleared even if the ad was released during the 300 ms wait, so
                            // isAvailable stays false until the next load completes.
                            InterstitialAdWrapper.this.loaded = false;
                        }
                    }, 300L);
                }
            };
            activity.startActivity(new Intent(activity, InterstitialActivity.class));
        } else {
            // No ad is ready, so a new load starts instead of a show.
            this.onPrepare(activity);
        }
    }

    @Override
    public void onPrepare(final Activity activity) {
        this.log(this.logTag, "loadAd");
        this.notifyLoadStart();
        // The previous ad is destroyed and loaded cleared first, so isAvailable stays false while
        // this load is in flight.
        this.releaseAd();
        this.loaded = false;
        MMAdConfig config = AdConfigFactory.createDefaultConfig(activity);
        this.interstitialAd.load(config, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener(){

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                InterstitialAdWrapper.this.log(InterstitialAdWrapper.this.logTag, String.format(Locale.getDefault(), "code=%d , message=%s", error.errorCode, error.errorMessage));
                InterstitialAdWrapper.this.loaded = false;
                InterstitialAdWrapper.this.fullScreenAd = null;
                InterstitialAdWrapper.this.notifyResult(activity, false);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                if (ad != null) {
                    InterstitialAdWrapper.this.log(InterstitialAdWrapper.this.logTag, "load success");
                    InterstitialAdWrapper.this.loaded = true;
                    InterstitialAdWrapper.this.fullScreenAd = ad;
                    // fullScreenAd was just set from a non-null ad, so the result reported here is
                    // always true.
                    InterstitialAdWrapper.this.notifyResult(activity, InterstitialAdWrapper.this.fullScreenAd != null);
                } else {
                    // A null ad only clears the state; notifyResult is not called in this branch.
                    InterstitialAdWrapper.this.log(InterstitialAdWrapper.this.logTag, "MMFullScreenInterstitialAd is empty");
                    InterstitialAdWrapper.this.loaded = false;
                    InterstitialAdWrapper.this.fullScreenAd = null;
                }
            }
        });
    }

    @Override
    public void onLoad(Activity activity) {
        this.log(this.logTag, "onAdInit");
        this.interstitialAd = new MMAdFullScreenInterstitial(activity, ((MimoParams)this.getConfig()).slotId);
        this.interstitialAd.onCreate();
        this.onPrepare(activity);
    }

    @Override
    public void onRelease(Activity activity) {
        this.log(this.logTag, "onAdDestroy");
        this.releaseAd();
        // Only the loaded ad is destroyed. The loader from onLoad is kept, so a later onPrepare
        // can reuse it.
        this.loaded = false;
    }

    @Override
    public boolean isAvailable(Activity activity) {
        return this.loaded && this.fullScreenAd != null;
    }

    @Override
    public void fail(String message) {
        super.fail(message);
        this.releaseAd();
        this.loaded = false;
        // currentActivity and the static callback are cleared only in the same branch that
        // finishes the host activity, so they stay set when the activity was already finishing.
        if (this.currentActivity != null && !this.currentActivity.isFinishing()) {
            this.currentActivity.finish();
            InterstitialActivity.callback = null;
            this.currentActivity = null;
        }
    }

    @Override
    public void notifySuccess() {
        super.notifySuccess();
        // Unlike fail, this does not release the ad; after a close, the following onPrepare does
        // that.
        this.loaded = false;
        if (this.currentActivity != null && !this.currentActivity.isFinishing()) {
            this.currentActivity.finish();
            InterstitialActivity.callback = null;
            this.currentActivity = null;
        }
    }

    @Override
    public void init(Application application, AdParams settings) {
        this.log(this.logTag, "initApp");
        super.init(application, settings);
        // SDK start-up goes through the shared initializer, which starts the SDK only when no
        // earlier init has succeeded.
        MimoSdkInitializer.init(application, (MimoParams)this.getConfig());
    }
}
