/*
 * Singleton manager for the INTERSTITIAL ad type. Thin wrappers pass the fixed type to
 * AdManagerBase for init, loading, readiness, attach/detach and showing. loadAds stores one
 * AdEventListener and gives each interstitial presenter its own InterstitialAdListener that
 * forwards presenter events to it. showIfReady is the display path; it checks readiness and starts
 * the next load in one call.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

import com.talvavia.adbase.PlatformAD;

import java.util.ArrayList;

import app.ad.core.AdEventListener;
import app.ad.core.AdManagerBase;
import app.ad.core.AdShowCallback;
import logging.AdLogger;
import app.base.BasePresenter;
import app.callbacks.EventListener;
import app.settings.AdParams;

public class InterstitialAdManager extends AdManagerBase {

    /**
     * Read by every InterstitialAdListener when an event fires, so a later loadAds call also
     * redirects events from presenters wired earlier. When it is null, events are dropped.
     */
    private AdEventListener listener;

    /**
     * Holder idiom: the instance is created on the first getInstance call, once, through JVM class
     * initialisation.
     */
    private abstract static class InterstitialManagerHolder {
        private static final InterstitialAdManager instance = new InterstitialAdManager();
    }

    public static InterstitialAdManager getInstance() {
        return InterstitialManagerHolder.instance;
    }

    public void init(Application app, AdParams params) {
        initAd(PlatformAD.ADType.INTERSTITIAL, app, params);
    }

    public void preload(Activity activity) {
        loadAd(PlatformAD.ADType.INTERSTITIAL, activity);
    }

    /**
     * Attaching and detaching go through the base hooks for the interstitial type.
     */
    public void detach(Activity activity) {
        detach(PlatformAD.ADType.INTERSTITIAL, activity);
    }

    public void attach(Activity activity) {
        attach(PlatformAD.ADType.INTERSTITIAL, activity);
    }

    public void loadAds(AdEventListener listener) {
        this.listener = listener;
        // Returning here still leaves the new listener stored.
        if (!isEnabled()) {
            return;
        }
        try {
            // A failing presenter stops wiring for the ones after it; the exception is only
            // printed.
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.INTERSTITIAL)) {
                presenter.setEventListener(new InterstitialAdListener(presenter.getConfig().placementId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isReady(Activity activity) {
        return isAdReady(PlatformAD.ADType.INTERSTITIAL, activity);
    }

    public void setConfig(ArrayList list) {
        applyServerGrades(PlatformAD.ADType.INTERSTITIAL, list);
    }

    // Shows the ad if it is ready and starts loading the next one either way.
    public boolean showIfReady(Activity activity, AdShowCallback callback) {
        // When disabled, no load is started, and the callback, if given, gets a show error whose
        // first argument is null.
        if (!isEnabled()) {
            if (callback != null) {
                callback.onShowError(null, "");
            }
            return false;
        }
        PlatformAD.ADType type = PlatformAD.ADType.INTERSTITIAL;
        // Readiness is read before loadAd, so the decision reflects the ad already loaded, not the
        // request started on the next line. For example, ready=true shows the ad and returns true,
        // while ready=false only loads and returns false.
        boolean shown = isAdReady(type, activity);
        loadAd(type, activity);
        if (shown) {
            showAdSimple(type, activity, false, callback);
        }
        return shown;
    }

    /**
     * Behaves exactly as the base method.
     */
    @Override
    public void showAdSimple(PlatformAD.ADType type, Activity activity, boolean showSplash, AdShowCallback callback) {
        super.showAdSimple(type, activity, showSplash, callback);
    }

    @Override
    public void log(String type, String message) {
        AdLogger.logTableAd(type, message);
    }

    @Override
    public void logMessage(String message) {
        AdLogger.logTableAd("InterstitialManager", message);
    }

    class InterstitialAdListener implements EventListener {
        private String placementId;

        public InterstitialAdListener(String placementId) {
            this.placementId = placementId;
        }

        @Override
        public void onLoadStart(String unitId) {
            if (listener != null) {
                listener.onAdRequested(PlatformAD.ADType.INTERSTITIAL, unitId);
            }
        }

        @Override
        public void onShown(String unitId) {
            if (listener != null) {
                listener.onAdShown(PlatformAD.ADType.INTERSTITIAL, unitId);
            }
        }

        @Override
        public void onClosed(String unitId) {
            if (listener != null) {
                listener.onAdClicked(PlatformAD.ADType.INTERSTITIAL, unitId);
            }
        }

        @Override
        public void onFailed(String unitId) {
            if (listener != null) {
                listener.onAdClosed(PlatformAD.ADType.INTERSTITIAL, unitId);
            }
        }

        @Override
        public void onResult(String unitId, boolean isPositive) {
        }
    }
}
