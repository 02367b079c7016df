package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the Mimo SDK's splash ad. load answers later on the main looper: the ad (a plain
 * coloured view) is put in the config's container and shown, then dismissed after its display
 * time; an empty slot id gives onError.
 */
public class MMAdSplash {
    public static final long DISPLAY_MILLIS = 3000L;
    private final Context context;
    private final String slotId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface SplashAdInteractionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdShow();

        void onAdSkip();

        void onError(MMAdError error);
    }

    public MMAdSplash(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final SplashAdInteractionListener listener) {
        final ViewGroup container = config.getSplashContainer();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slotId)) {
                    listener.onError(new MMAdError(MMAdError.LOAD_NO_SLOT, "no slot id"));
                    return;
                }
                // The ad is a blank orange view kept for a fixed three seconds, with no network
                // request; the Mimo SDK fetches real ad content for the slot.
                final View adView = new View(context);
                adView.setBackgroundColor(Color.rgb(255, 140, 0));
                if (container != null) {
                    container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                listener.onAdShow();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (container != null) {
                            container.removeView(adView);
                        }
                        listener.onAdDismissed();
                    }
                }, DISPLAY_MILLIS);
            }
        });
    }
}
