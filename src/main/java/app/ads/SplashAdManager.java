/*
 * Singleton that runs splash ads directly on PlatformAD rather than AdManagerBase. Units are
 * registered by type. Every activity lifecycle call, activity result, init and release is fanned
 * out to all SPLASH presenters. show looks up a unit by placement id, attaches a SplashAdListener,
 * the extended callback and this class as logger, then loads or displays the unit. Each
 * SplashAdListener event goes to both the shared AdEventListener and the shared EventListener
 * callback.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.talvavia.adbase.PlatformAD;

import app.ad.core.AdEventListener;
import logging.AdLogger;
import app.base.BasePresenter;
import app.base.SplashAdUnit;
import app.callbacks.EventListener;
import app.callbacks.ExtendedCallback;
import app.callbacks.Logger;
import app.lifecycle.LifecycleListener;
import app.settings.AdParams;

public class SplashAdManager extends PlatformAD implements LifecycleListener, Logger {

    /**
     * Both fields are shared by every SplashAdListener and read when an event fires; each may be
     * null.
     */
    private AdEventListener listener;
    private EventListener callback;

    /**
     * Holder idiom: the single instance is built lazily, once, on the first getInstance call.
     */
    private abstract static class SplashManagerHolder {
        private static final SplashAdManager instance = new SplashAdManager();
    }

    public static SplashAdManager getInstance() {
        return SplashManagerHolder.instance;
    }

    public void register(SplashAdUnit unit) {
        // A null unit is ignored instead of being registered.
        if (unit == null) {
            return;
        }
        registerAd(ADType.SPLASH, unit);
    }

    @Override
    public void onCreate(Activity activity) {
        // Every presenter loop here is wrapped whole. The first exception skips the remaining
        // presenters for that call, is printed, and never reaches the caller.
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.SPLASH)) {
                presenter.onCreate(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRestart(Activity activity) {
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.SPLASH)) {
                presenter.onRestart(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart(Activity activity) {
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.SPLASH)) {
                presenter.onStart(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume(Activity activity) {
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.SPLASH)) {
                presenter.onResume(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause(Activity activity) {
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.SPLASH)) {
                presenter.onPause(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop(Activity activity) {
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.SPLASH)) {
                presenter.onStop(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.SPLASH)) {
                presenter.onDestroy(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the per-presenter destroy even if that loop threw, so presenters are released
        // and ads cleared on every destroy.
        releasePresenters(activity);
        clearAds();
    }

    /**
     * Also overwritten by each show call, so events from all splash units go to the most recently
     * set callback.
     */
    public void setCallback(EventListener callback) {
        this.callback = callback;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Logger implementation; SplashAdUnit instances receive this manager through setLogger in
     * show.
     */
    @Override
    public void log(String type, String message) {
        AdLogger.logTableAd(type, message);
    }

    /**
     * Only the presenters that getPresenters returns at call time are initialised.
     */
    public void init(Application application, AdParams params) {
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.SPLASH)) {
                presenter.init(application, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releasePresenters(Activity activity) {
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.SPLASH)) {
                presenter.onRelease(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every splash presenter is offered each result; no requestCode filtering happens here.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.SPLASH)) {
                presenter.onActivityResult(activity, requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each event reaches listener first and then callback, each only when non-null; onResult goes
     * to callback alone.
     */
    class SplashAdListener implements EventListener {
        private String placementId;

        public SplashAdListener(String placementId) {
            this.placementId = placementId;
        }

        @Override
        public void onLoadStart(String unitId) {
            if (listener != null) {
                listener.onAdRequested(PlatformAD.ADType.SPLASH, unitId);
            }
            if (callback != null) {
                callback.onLoadStart(unitId);
            }
        }

        @Override
        public void onShown(String unitId) {
            if (listener != null) {
                listener.onAdShown(PlatformAD.ADType.SPLASH, unitId);
            }
            if (callback != null) {
                callback.onShown(unitId);
            }
        }

        @Override
        public void onClosed(String unitId) {
            if (listener != null) {
                listener.onAdClicked(PlatformAD.ADType.SPLASH, unitId);
            }
            if (callback != null) {
                callback.onClosed(unitId);
            }
        }

        @Override
        public void onFailed(String unitId) {
            if (listener != null) {
                listener.onAdClosed(PlatformAD.ADType.SPLASH, unitId);
            }
            if (callback != null) {
                callback.onFailed(unitId);
            }
        }

        @Override
        public void onResult(String unitId, boolean isPositive) {
            if (callback != null) {
                callback.onResult(unitId, isPositive);
            }
        }
    }

    // Loads the splash ad when no container is given, otherwise shows it inside the container.
    public SplashAdUnit show(Activity host, String placementId, ViewGroup container, EventListener callback, ExtendedCallback extendedListener) {
        try {
            // The callback is replaced before the lookup, so even a failed show leaves the new
            // callback in place.
            this.callback = callback;
            // A missing or non-splash unit throws here, by null dereference or by cast. It lands
            // in the catch, which reports failure and returns null.
            SplashAdUnit unit = (SplashAdUnit) getAd(PlatformAD.ADType.SPLASH, placementId);
            unit.setExtendedCallback(extendedListener);
            unit.setEventListener(new SplashAdListener(placementId));
            unit.setLogger(this);
            if (container == null) {
                unit.onLoad(host);
            } else {
                unit.show(host, container);
            }
            // The same unit is returned whether it was only loaded or shown, so the caller can
            // keep working with it.
            return unit;
        } catch (Exception e) {
            e.printStackTrace();
            // Failure is reported only when an extended listener was supplied; the caller still
            // gets null.
            if (extendedListener != null) {
                extendedListener.onFailure(placementId, "can not register" + placementId);
            }
        }
        return null;
    }
}
