package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a loaded Mimo interstitial. showAd reports it shown, and closed once the viewer
 * closes it a little later; a destroyed ad reports nothing.
 */
public class MMFullScreenInterstitialAd {
    public static final long DISPLAY_MILLIS = 1500L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenInterstitialAdInteractionListener listener;
    private boolean destroyed = false;

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);

        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onAdShown(MMFullScreenInterstitialAd.this);
                }
            }
        });
        // Nothing is displayed here, and closed fires by itself after 1.5 seconds; the Mimo SDK
        // shows a real ad and reports closed only when the viewer closes it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onAdClosed(MMFullScreenInterstitialAd.this);
                }
            }
        }, DISPLAY_MILLIS);
    }

    public void onDestroy() {
        destroyed = true;
    }
}
