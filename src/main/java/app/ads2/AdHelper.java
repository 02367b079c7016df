/*
 * Static entry points that drive the interstitial, video and splash ad managers for a given
 * activity. AdImpl calls the init methods once the async ad init succeeds, and calls the destroy
 * methods from its onDestroy. The show methods pair two sources of events: a one-shot callback
 * stored in AdEventRouter, and a callback passed to the ad manager. Either source may forward to
 * the caller's AdShowCallback. The splash path reports progress through tracking codes and can end
 * in several success strings.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import com.talvavia.adbase.PlatformAD;
import com.mellenor.snakemerge.advertise.ADInject;
import com.mellenor.snakemerge.bridge.JSBridgeHandler;
import com.mellenor.snakemerge.bridge.handler.ADHandler;

import app.ad.core.AdEventListener;
import app.ad.core.AdShowCallback;
import app.ads.InterstitialAdManager;
import app.ads.VideoAdManager;
import utils.Logger;
import utils.MainThreadPoster;
import app.sync.AdCallback;
import app.view.RewardAdView;

import org.cocos2dx.lib.Cocos2dxActivity;

public abstract class AdHelper {
    static void initInterstitial(Activity activity) {
        Logger.log("ADHelper", "init Interstitial");
        InterstitialAdManager.getInstance().attach(activity);
    }

    static void initVideo(Activity activity) {
        Logger.log("ADHelper", "init video");
        VideoAdManager.getInstance().registerLifecycle();
        VideoAdManager.getInstance().attach(activity);
    }

    static void destroyInterstitial(Activity activity) {
        Logger.log("ADHelper", "destroy Interstitial");
        InterstitialAdManager.getInstance().detach(activity);
    }

    static void destroyVideo(Activity activity) {
        Logger.log("ADHelper", "destroy video");
        VideoAdManager.getInstance().unregisterLifecycle();
        VideoAdManager.getInstance().detach(activity);
    }

    /**
     * Asks the manager to preload before it reports readiness. The return value is whatever
     * isReady says at this moment, so an ad that is still loading reads as false.
     */
    public static boolean checkInterstitial(Activity activity) {
        Logger.log("ADHelper", "check Interstitial");
        InterstitialAdManager.getInstance().preload(activity);
        return InterstitialAdManager.getInstance().isReady(activity);
    }

    public static boolean checkVideo(Activity activity) {
        Logger.log("ADHelper", "check video");
        VideoAdManager.getInstance().preload(activity);
        return VideoAdManager.getInstance().isReady(activity);
    }

    /**
     * For interstitials, the caller's onShowSuccess comes from AdEventRouter's shown event and
     * carries the placement id. The manager's own success callback only clears the router slot.
     * The router callback is stored before showIfReady runs, so a shown event raised during that
     * call is still caught.
     */
    public static void showInterstitial(final Activity activity, final AdShowCallback callback) {
        Logger.log("ADHelper", "show Interstitial");
        AdEventRouter.getInstance().setInterstitialCallback(new AdCallback() {
            @Override
            public void onResult(Object result) {
                this.forward((String) result);
            }

            public void forward(String state) {
                if (callback != null) {
                    callback.onShowSuccess(state);
                }

            }
        });
        InterstitialAdManager.getInstance().showIfReady(activity, new AdShowCallback() {
            @Override
            public void onShowError(String placementId, String message) {
                // Clearing first stops a later stray shown event from reporting success after an
                // error has already been passed on.
                AdEventRouter.getInstance().clearInterstitialCallback();
                if (callback != null) {
                    // The error message is replaced by fixed text.
                    callback.onShowError(placementId, "Play failed");
                }

            }

            @Override
            public void onShowStart(String placementId) {
                // Runs the base class behaviour of AdShowCallback before forwarding the start to
                // the caller.
                super.onShowStart(placementId);
                if (callback != null) {
                    callback.onShowStart(placementId);
                }

            }

            @Override
            public void onShowSuccess(String placementId) {
                AdEventRouter.getInstance().clearInterstitialCallback();
            }
        });
    }

    /**
     * For video ads the roles are swapped. The router's shown event becomes the caller's
     * onShowStart, while the manager's success both clears the router slot and forwards
     * onShowSuccess.
     */
    public static void showVideo(final Activity activity, final AdShowCallback callback) {
        Logger.log("ADHelper", "show video");
        AdEventRouter.getInstance().setVideoCallback(new AdCallback() {
            @Override
            public void onResult(Object result) {
                this.forward((String) result);
            }

            public void forward(String state) {
                if (callback != null) {
                    callback.onShowStart(state);
                }

            }
        });
        VideoAdManager.getInstance().showAd(activity, new AdShowCallback() {
            @Override
            public void onShowError(String placementId, String message) {
                Log.e("HuaweiRewardVideo", "ADHelper :: onFail, " + placementId + ", " + message);
                AdEventRouter.getInstance().clearVideoCallback();
                if (callback != null) {
                    // An empty message falls back to fixed text. It must not be null, or length()
                    // throws.
                    callback.onShowError(placementId, message.length() <= 0 ? "Play failed" : message);
                }

            }

            @Override
            public void onShowSuccess(String placementId) {
                AdEventRouter.getInstance().clearVideoCallback();
                if (callback != null) {
                    callback.onShowSuccess(placementId);
                }

            }
        });
    }

    /**
     * Shows a splash ad in a RewardAdView. The view is added to the screen only when the activity
     * is a Cocos2dxActivity. The caller's onShowSuccess can fire more than once, with "timeout",
     * "onClose", "doNext" or "onError:<code>". The string tells which path ended the splash, so
     * the caller must tolerate repeated calls.
     */
    public static void showAfterSplash(Activity activity, AdShowCallback callback) {
        Log.i("ADHelper", "showAfterSplash");
        RewardAdView adView = new RewardAdView(activity);
        if (activity instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) activity).addView(adView);
        }
        showSplash(adView, 5000L, new AdEventListener() {

            @Override
            public void onAdRequested(PlatformAD.ADType type, String id) {
                Logger.log("SplashTag", "请求 ");
                // Tracking codes follow the listener events: 1 requested, 2 shown, 3 clicked, 4
                // closed. Each code goes both to the JS bridge and to ADHandler's saved splash
                // data.
                JSBridgeHandler.trackSplash(1);
                ADHandler.saveSplashData(1);
            }

            @Override
            public void onAdShown(PlatformAD.ADType type, String id) {
                Logger.log("SplashTag", "展示 ");
                JSBridgeHandler.trackSplash(2);

                ADHandler.saveSplashData(2);
                // Report a timeout five seconds after the splash is shown
                MainThreadPoster.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onShowSuccess("timeout");
                        }
                    }
                }, 5000L);
                if (callback != null) {
                    callback.onShowStart(id);
                }
            }

            @Override
            public void onAdClicked(PlatformAD.ADType type, String id) {
                Logger.log("SplashTag", "点击 ");
                JSBridgeHandler.trackSplash(3);
                ADHandler.saveSplashData(3);
            }

            @Override
            public void onAdClosed(PlatformAD.ADType type, String id) {
                Logger.log("SplashTag", "关闭 ");
                JSBridgeHandler.trackSplash(4);
                ADHandler.saveSplashData(4);
                if (callback != null) {
                    callback.onShowSuccess("onClose");
                }
            }

        }, new RewardAdView.AdListener() {

            @Override
            public void onRewarded() {

            }

            @Override
            public void onFinished() {
                if (callback != null) {
                    callback.onShowSuccess("doNext");
                }
            }

            @Override
            public void onError(int errCode) {
                // Codes 100 and 103 get named log lines. Every code, including those two, is
                // forwarded as a success string; for example, errCode 7 gives "onError:7".
                if (errCode == 100) {
                    Logger.log("Splash", "time_out");
                } else if (errCode == 103) {
                    Logger.log("Splash", "time_out_ad_load");
                } else {
                    Logger.log("Splash", "error code = " + errCode);
                }
                if (callback != null) {
                    callback.onShowSuccess("onError:" + errCode);
                }
            }
        });
    }

    /**
     * Passes everything unchanged to ADInject.showSplash. showAfterSplash supplies 5000 as the
     * delay.
     */
    public static void showSplash(RewardAdView adView, long delay, AdEventListener listener, RewardAdView.AdListener callback) {
        Logger.log("ADHelper", "show splash");
        ADInject.showSplash(adView, delay, listener, callback);
    }

}
