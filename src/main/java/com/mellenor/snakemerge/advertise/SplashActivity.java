/*
 * Shows a splash ad in a full-screen RewardAdView and then opens the game's AppActivity. onCreate
 * sets that view as content and builds an event listener that records each splash stage. It passes
 * that listener and the AdListener from createSplashListener to AdHelper.showSplash with a 5000 ms
 * load time. jumpToMain opens AppActivity when the ad finishes, 5000 ms after the ad is shown, or
 * at once when the activity is not the task root. Errors are only logged and do not navigate by
 * themselves.
 */
package com.mellenor.snakemerge.advertise;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import utils.Logger;

import com.talvavia.adbase.PlatformAD;
import com.mellenor.snakemerge.R$anim;
import com.mellenor.snakemerge.bridge.JSBridgeHandler;
import com.mellenor.snakemerge.bridge.handler.ADHandler;
import com.mellenor.snakemerge.lifecycle.BaseActivity;

import org.cocos2dx.javascript.AppActivity;

import utils.MainThreadPoster;
import app.ad.core.AdEventListener;
import app.ads2.AdHelper;
import app.view.RewardAdView;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "Splash";

    /**
     * Only onFinished navigates. onError logs a message chosen by code: 100 and 103 get named
     * tags, and any other code is logged as its number. onRewarded does nothing.
     */
    public RewardAdView.AdListener createSplashListener() {
        return new RewardAdView.AdListener() {

            @Override
            public void onFinished() {
                jumpToMain();
            }

            @Override
            public void onError(int errorCode) {
                if (errorCode == 100) {
                    Logger.log(TAG, "time_out");
                } else if(errorCode == 103){
                    Logger.log(TAG, "time_out_ad_load");
                } else {
                    Logger.log(TAG, "error code = " + errorCode);
                }
            }

            @Override
            public void onRewarded() {}
        };
    }

    /**
     * Posting to the main thread lets ad callbacks call this from any thread. finish runs 500 ms
     * after AppActivity is started, so this activity stays alive while the fade_in/fade_out
     * transition begins.
     */
    protected void jumpToMain() {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                final Intent intent = new Intent(SplashActivity.this, AppActivity.class);
                startActivity(intent);
                overridePendingTransition(R$anim.fade_in, R$anim.fade_out);
                MainThreadPoster.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        });
    }

    /**
     * Runs nextRunnable at once on the calling thread when it is non-null. With null nothing runs,
     * so no splash ad is requested.
     */
    public void runWithSplashView(ViewGroup splashView, Runnable nextRunnable) {
        if (nextRunnable != null) {
            nextRunnable.run();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task, no ad is shown and the game opens
        // straight away.
        if (!isTaskRoot()) {
            jumpToMain();
            return;
        }
        final RewardAdView adView = new RewardAdView(this);
        setContentView(adView);

        // Each stage is sent to both trackers with the same code: requested 1, shown 2, clicked 3,
        // closed 4.
        AdEventListener adEventListener = new AdEventListener() {
            @Override
            public void onAdRequested(PlatformAD.ADType type, String adID) {
                Logger.log("SplashTag", "请求 ");
                JSBridgeHandler.trackSplash(1);
                ADHandler.saveSplashData(1);
            }

            @Override
            public void onAdClicked(PlatformAD.ADType type, String adID) {
                Logger.log("SplashTag", "点击 ");
                JSBridgeHandler.trackSplash(3);
                ADHandler.saveSplashData(3);
            }

            @Override
            public void onAdClosed(PlatformAD.ADType type, String adID) {
                Logger.log("SplashTag", "关闭 ");
                JSBridgeHandler.trackSplash(4);
                ADHandler.saveSplashData(4);
            }

            @Override
            public void onAdShown(PlatformAD.ADType type, String adID) {
                Logger.log("SplashTag", "展示 ");
                JSBridgeHandler.trackSplash(2);
                ADHandler.saveSplashData(2);
                // Once the ad is shown, the game opens after 5000 ms even if onFinished has not
                // fired yet.
                MainThreadPoster.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jumpToMain();
                    }
                }, 5000);
            }
        };

        runWithSplashView(adView, new Runnable() {
            @Override
            public void run() {
                // The adView set as content view above is the one the ad loads into, with 5000L
                // passed as the load time.
                AdHelper.showSplash(adView, 5000L, adEventListener, createSplashListener());
            }
        });
    }
}
