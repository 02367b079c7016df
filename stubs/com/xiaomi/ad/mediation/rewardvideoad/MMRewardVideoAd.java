package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a loaded Mimo rewarded video. showAd plays it to the end: shown, then after the
 * video's length complete, reward and closed. A destroyed ad reports nothing.
 */
public class MMRewardVideoAd {
    public static final long VIDEO_MILLIS = 3000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardVideoAdInteractionListener listener;
    private boolean destroyed = false;

    public interface RewardVideoAdInteractionListener {
        void onAdClicked(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, com.xiaomi.ad.mediation.MMAdError error);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdShown(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onAdShown(MMRewardVideoAd.this);
                }
            }
        });
        // Every show ends in complete, reward and closed after a fixed three seconds, with nothing
        // displayed; with the Mimo SDK the viewer may skip the video, so a reward is not certain.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                RewardVideoAdInteractionListener current = listener;
                current.onAdVideoComplete(MMRewardVideoAd.this);
                current.onAdReward(MMRewardVideoAd.this, new MMAdReward());
                current.onAdClosed(MMRewardVideoAd.this);
            }
        }, VIDEO_MILLIS);
    }

    public void destroy() {
        destroyed = true;
    }
}
