/*
 * Wraps the SDK's reward video for the presenter base. onLoad only creates the loader, so the
 * first load starts when bindCallback finds nothing ready and calls onPrepare. Once a load sets
 * loaded and loadedAd, bindCallback attaches an interaction listener and shows the ad. The
 * playback events set rewarded and skipped, and on close those flags decide whether the view is
 * reported as a failure. Each close starts a new load, and each fail releases the ad.
 */
package ads.mimo;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import app.base.BasePresenter;
import app.callbacks.LoadCallback;
import app.settings.AdParams;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.Locale;

public class RewardVideoWrapper extends BasePresenter {
    private String logTag = "MimoRewardVideo";
    private boolean loaded = false;
    private MMAdRewardVideo rewardVideoAd;
    private MMRewardVideoAd loadedAd;
    /**
     * Set by onAdReward and cleared by a show, a skip, an error or a release; checked on close to
     * decide whether to fail.
     */
    private boolean rewarded = false;
    /**
     * Set when the video is skipped. On close it takes precedence over rewarded and produces the
     * skip failure message.
     */
    private boolean skipped = false;
    /**
     * Counts onAdShown calls since the last show request, so notifyShown fires once even if the
     * SDK reports the ad shown more than once.
     */
    private int playCount = 0;

    public RewardVideoWrapper(MimoParams cfg) {
        super(cfg);
        if (!TextUtils.isEmpty(cfg.placementId)) {
            this.logTag = cfg.placementId;
        }
    }

    /**
     * Destroys the current ad and resets the per-show flags. playCount is left alone; bindCallback
     * resets it.
     */
    private void releaseAd() {
        if (this.loadedAd != null) {
            this.loadedAd.destroy();
            this.loadedAd = null;
        }
        this.skipped = false;
        this.loaded = false;
        this.rewarded = false;
    }

    @Override
    public void bindCallback(final Activity activity, boolean force, Object extra, LoadCallback listener) {
        super.bindCallback(activity, force, extra, listener);
        this.log(this.logTag, "call showAd");
        if (this.isAvailable(activity)) {
            this.playCount = 0;
            if (this.loadedAd != null) {
                this.loadedAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener(){

                    @Override
                    public void onAdClicked(MMRewardVideoAd adWrapper) {
                        RewardVideoWrapper.this.log(RewardVideoWrapper.this.logTag, "onAdClicked");
                        RewardVideoWrapper.this.notifyClicked();
                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd adWrapper) {
                        RewardVideoWrapper.this.log(RewardVideoWrapper.this.logTag, "onAdClosed");
                        RewardVideoWrapper.this.notifyClosed();
                        // On close, a skip fails with one message, and otherwise a missing reward
                        // fails with another. Otherwise nothing more is reported here, because
                        // onAdReward already called notifySuccess. In every case a new load starts
                        // afterwards.
                        if (RewardVideoWrapper.this.skipped) {
                            RewardVideoWrapper.this.fail("\u8df3\u8fc7\u5e7f\u544a\uff0c\u65e0\u6cd5\u83b7\u53d6\u5956\u52b1");
                        } else if (!RewardVideoWrapper.this.rewarded) {
                            RewardVideoWrapper.this.fail("\u89c2\u770b\u5b8c\u6574\u5e7f\u544a\u624d\u80fd\u83b7\u5f97\u5956\u52b1\u54e6");
                        }
                        RewardVideoWrapper.this.onPrepare(activity);
                    }

                    @Override
                    public void onAdError(MMRewardVideoAd adWrapper, MMAdError error) {
                        String msg = String.format(Locale.getDefault(), "code=%d , message=%s", error.errorCode, error.errorMessage);
                        RewardVideoWrapper.this.log(RewardVideoWrapper.this.logTag, "onAdError error=" + msg);
                        RewardVideoWrapper.this.rewarded = false;
                        // fail also releases the ad, so isAvailable is false until a new load
                        // succeeds.
                        RewardVideoWrapper.this.fail(msg);
                    }

                    @Override
                    public void onAdReward(MMRewardVideoAd adWrapper, MMAdReward reward) {
                        RewardVideoWrapper.this.log(RewardVideoWrapper.this.logTag, "onAdReward");
                        RewardVideoWrapper.this.rewarded = true;
                        RewardVideoWrapper.this.notifySuccess();
                    }

                    @Override
                    public void onAdShown(MMRewardVideoAd adWrapper) {
                        RewardVideoWrapper.this.log(RewardVideoWrapper.this.logTag, "onAdShown playTimes=" + RewardVideoWrapper.this.playCount);
                        // Each showing starts with no reward and no skip, so flags from an earlier
                        // play cannot affect this close.
                        RewardVideoWrapper.this.rewarded = false;
                        RewardVideoWrapper.this.skipped = false;
                        // Only report the first showing of this ad
                        if (RewardVideoWrapper.this.playCount++ == 0) {
                            RewardVideoWrapper.this.notifyShown();
                        }
                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd adWrapper) {
                        RewardVideoWrapper.this.log(RewardVideoWrapper.this.logTag, "onAdVideoComplete");
                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd adWrapper) {
                        RewardVideoWrapper.this.log(RewardVideoWrapper.this.logTag, "onAdVideoSkipped");
                        RewardVideoWrapper.this.rewarded = false;
                        RewardVideoWrapper.this.skipped = true;
                    }
                });
                this.loadedAd.showAd(activity);
            }
            // Cleared as soon as the show is requested, so isAvailable is false while the ad
            // plays.
            this.loaded = false;
        } else {
            this.onPrepare(activity);
        }
    }

    @Override
    public void onPrepare(final Activity activity) {
        this.log(this.logTag, "loadAd");
        this.notifyLoadStart();
        // releaseAd runs before the request, clearing loaded, the old ad and its flags while the
        // load is pending.
        this.releaseAd();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The image is requested landscape, 1920 wide by 1080 high, while the view is portrait,
        // 1080 by 1920.
        adConfig.imageWidth = 1920;
        adConfig.imageHeight = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setRewardVideoActivity(activity);
        adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        this.rewardVideoAd.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener(){

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                RewardVideoWrapper.this.log(RewardVideoWrapper.this.logTag, String.format(Locale.getDefault(), "code=%d , message=%s", error.errorCode, error.errorMessage));
                // A load error leaves loaded false and loadedAd null, as set by the release above.
                RewardVideoWrapper.this.notifyResult(activity, false);
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                RewardVideoWrapper.this.log(RewardVideoWrapper.this.logTag, "load success");
                // loaded is set even for a null ad, but isAvailable also checks loadedAd, and the
                // reported result is false in that case.
                RewardVideoWrapper.this.loaded = true;
                RewardVideoWrapper.this.loadedAd = ad;
                RewardVideoWrapper.this.notifyResult(activity, ad != null);
            }
        });
    }

    @Override
    public void onLoad(Activity activity) {
        this.log(this.logTag, "onAdInit");
        this.rewardVideoAd = new MMAdRewardVideo(activity, ((MimoParams) this.getConfig()).slotId);
        this.rewardVideoAd.onCreate();
        // No load starts here; releaseAd only resets the state.
        this.releaseAd();
    }

    @Override
    public void onRelease(Activity activity) {
        this.log(this.logTag, "onAdDestroy");
        this.releaseAd();
    }

    @Override
    public boolean isAvailable(Activity activity) {
        return this.loaded && this.loadedAd != null;
    }

    @Override
    public void fail(String message) {
        // After the failure is reported, the ad and the flags are dropped. This happens before the
        // close handler's onPrepare runs.
        super.fail(message);
        this.releaseAd();
    }

    @Override
    public void init(Application app, AdParams settings) {
        this.log(this.logTag, "initApp");
        super.init(app, settings);
        // The SDK init is shared with the other wrappers through the initializer's static flag.
        MimoSdkInitializer.init(app, (MimoParams) this.getConfig());
    }
}
