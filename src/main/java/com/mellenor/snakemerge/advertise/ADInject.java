/*
 * Sets up the mimo ad platform for the app. asyncMimoNewInit starts the SDK and reports only
 * success or failure to a callback. injectAd builds an ADServerConfig with ads switched on and
 * registers preloaded interstitial and reward-video loaders. injectSplash registers a splash
 * loader with SplashAdManager and initialises it. showSplash then loads a splash into a
 * RewardAdView through that manager. If anything throws, it turns the exception into an error
 * followed by a finish, so the caller still moves on. Every loader uses the MIMO platform key and
 * the same app name.
 */
package com.mellenor.snakemerge.advertise;

import android.app.Application;

import com.talvavia.ad.entity.ADServerConfig;
import com.talvavia.ad.entity.KeyValueParam;

import app.ad.core.AdEventListener;
import app.ads2.AdSetup;
import app.settings.AdParams;
import app.sync.AsyncInitCallback;
import app.view.RewardAdView;
import app.ads.SplashAdManager;
import ads.mimo.InterstitialAdWrapper;
import ads.mimo.MimoParams;
import ads.mimo.MimoSdkInitializer;
import ads.mimo.RewardVideoWrapper;
import ads.mimo.SplashAdWrapper;

/**
 * 广告平台注册
 */
public class ADInject {

    /**
     * Only the boolean outcome reaches the callback, and the SDK error code from onFailed is not
     * passed on. A null callback is accepted and simply skipped.
     */
    public static void asyncMimoNewInit(Application application, AsyncInitCallback callback) {
        MimoParams params = new MimoParams("YOUR_MIMO_APP_ID", "", MIMO, 1);
        params.appName = "贪吃蛇乐园";
        MimoSdkInitializer.initWithCallback(application, params, new MimoSdkInitializer.InitCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onInitResult(true);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                if (callback != null) {
                    callback.onInitResult(false);
                }
            }
        });
    }

    /**
     * Platform key used by every MimoParams and KeyValueParam here. It is also the name passed to
     * rewardAdView.loadAd in showSplash.
     */
    private static final String MIMO = "mimo";

    /**
     * Each ad kind follows the same order. It builds the params, wraps them in a loader, registers
     * the loader with AdSetup, and then adds a config entry keyed by MIMO.
     */
    public static ADServerConfig injectAd() {
        ADServerConfig config = new ADServerConfig();

        config.ad_switch = true;

        // 表屏
        MimoParams interstitialParams = new MimoParams("YOUR_MIMO_APP_ID", "YOUR_MIMO_INTERSTITIAL_ID", MIMO, 2);
        interstitialParams.preload = true;
        interstitialParams.appName = "贪吃蛇乐园";
        InterstitialAdWrapper tableADLoader = new InterstitialAdWrapper(interstitialParams);
        AdSetup.addTableAd(tableADLoader);
        config.interstitialConfig.add(new KeyValueParam(MIMO, 100));

        // 视频
        MimoParams videoParams = new MimoParams("YOUR_MIMO_APP_ID", "YOUR_MIMO_REWARD_VIDEO_ID", MIMO, 1);
        videoParams.appName = "贪吃蛇乐园";
        videoParams.preload = true;
        RewardVideoWrapper videoADLoader = new RewardVideoWrapper(videoParams);
        AdSetup.addVideoAd(videoADLoader);
        config.videoConfig.add(new KeyValueParam(MIMO, 100));

        return config;
    }

    /**
     * The loader is registered before init is called on the same SplashAdManager instance. Unlike
     * the interstitial and video params, preload is false here.
     */
    public static void injectSplash(Application application) {
        // 开屏广告
        MimoParams splashParams = new MimoParams("YOUR_MIMO_APP_ID", "YOUR_MIMO_SPLASH_ID", MIMO, 4);
        splashParams.appName = "贪吃蛇乐园";
        splashParams.preload = false;
        SplashAdWrapper splashADLoader = new SplashAdWrapper(splashParams);
        SplashAdManager.getInstance().register(splashADLoader);
        AdParams adParams = new AdParams();
        SplashAdManager.getInstance().init(application, adParams);
    }

    /**
     * The event listener is handed to the manager before loadAd starts, so events from this load
     * can reach it.
     */
    public static void showSplash(RewardAdView rewardAdView, long loadTime, AdEventListener eventListener, final RewardAdView.AdListener listener) {
        try {
            SplashAdManager.getInstance().setListener(eventListener);
            rewardAdView.loadAd(MIMO, loadTime, listener);
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the listener first gets error 101 and then onFinished, so a screen
            // waiting on the splash still advances. With a null listener nothing is reported.
            if (listener != null) {
                listener.onError(101);
            }
            // 兜底 , 直接跳转
            if (listener != null) {
                listener.onFinished();
            }
        }
    }

}
