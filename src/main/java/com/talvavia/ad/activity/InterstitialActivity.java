/*
 * Full-screen host activity that hands itself to a static callback as soon as it is created.
 */
package com.talvavia.ad.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Transparent activity that hosts a full-screen interstitial. The callback set before it starts is
 * told once it is up.
 */
public class InterstitialActivity extends Activity {
    /**
     * Static and never cleared here, so every creation, a recreation included, calls it again.
     */
    public static ShowCallback callback;

    public interface ShowCallback {
        void onReady(Activity activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback != null) {
            callback.onReady(this);
        }
    }
}
