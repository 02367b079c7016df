/*
 * Singleton manager for the VIDEO ad type on AdManagerBase that also listens to activity
 * lifecycle. Wrappers pass the fixed type to the base for init, loading, readiness, attach/detach
 * and showing. loadAds stores an AdEventListener and attaches a VideoAdListener to each video
 * presenter. Lifecycle and activity-result calls come from LifecycleDispatcher once
 * registerLifecycle adds the manager, and each is skipped while the manager is disabled.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.talvavia.adbase.PlatformAD;

import java.util.ArrayList;

import app.ad.core.AdEventListener;
import app.ad.core.AdManagerBase;
import app.ad.core.AdShowCallback;
import logging.AdLogger;
import app.base.BasePresenter;
import app.callbacks.EventListener;
import app.lifecycle.LifecycleDispatcher;
import app.lifecycle.LifecycleListener;
import app.settings.AdParams;

public class VideoAdManager extends AdManagerBase implements LifecycleListener {

    /**
     * Read by VideoAdListener when events fire; when it is null, events are dropped.
     */
    private AdEventListener listener;

    public static VideoAdManager getInstance() {
        return VideoManagerHolder.instance;
    }

    /**
     * Holder idiom: the instance is created once, lazily, when getInstance first loads this class.
     */
    private abstract static class VideoManagerHolder {
        private static final VideoAdManager instance = new VideoAdManager();
    }

    public void init(Application app, AdParams params) {
        initAd(PlatformAD.ADType.VIDEO, app, params);
    }

    public void preload(Activity activity) {
        loadAd(PlatformAD.ADType.VIDEO, activity);
    }

    /**
     * Attaching and detaching go through the base hooks for the video type.
     */
    public void detach(Activity activity) {
        detach(PlatformAD.ADType.VIDEO, activity);
    }

    public void attach(Activity activity) {
        attach(PlatformAD.ADType.VIDEO, activity);
    }

    public void loadAds(AdEventListener listener) {
        this.listener = listener;
        // The listener is stored before this check, so it survives while the manager is disabled.
        if (!isEnabled()) {
            return;
        }
        try {
            // One failing presenter stops wiring for those after it; the error is only printed.
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.VIDEO)) {
                presenter.setEventListener(new VideoAdListener(presenter.getConfig().placementId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setConfig(ArrayList list) {
        applyServerGrades(PlatformAD.ADType.VIDEO, list);
    }

    @Override
    public void onCreate(Activity activity) {
        // Every lifecycle forwarder begins with this check, so a disabled manager ignores activity
        // events completely, unlike the splash manager.
        if (!isEnabled()) {
            return;
        }
        // The whole loop is in one try, so the first exception skips the remaining presenters for
        // this event.
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.VIDEO)) {
                presenter.onCreate(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRestart(Activity activity) {
        if (!isEnabled()) {
            return;
        }
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.VIDEO)) {
                presenter.onRestart(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart(Activity activity) {
        if (!isEnabled()) {
            return;
        }
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.VIDEO)) {
                presenter.onStart(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (!isEnabled()) {
            return;
        }
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.VIDEO)) {
                presenter.onResume(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (!isEnabled()) {
            return;
        }
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.VIDEO)) {
                presenter.onPause(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop(Activity activity) {
        if (!isEnabled()) {
            return;
        }
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.VIDEO)) {
                presenter.onStop(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        // Unlike the splash manager, destroy here releases nothing and clears nothing; it only
        // forwards onDestroy.
        if (!isEnabled()) {
            return;
        }
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.VIDEO)) {
                presenter.onDestroy(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void log(String type, String message) {
        // Log output goes to the video log, not the table-ad log the other ad managers use.
        AdLogger.logVideoAd(type, message);
    }

    /**
     * No requestCode filtering happens here; each video presenter gets every result.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (!isEnabled()) {
            return;
        }
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.VIDEO)) {
                presenter.onActivityResult(activity, requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logMessage(String message) {
        AdLogger.logVideoAd("VideoManager", message);
    }

    class VideoAdListener implements EventListener {
        private String placementId;

        public VideoAdListener(String placementId) {
            this.placementId = placementId;
        }

        /**
         * Load-start and show events are forwarded with the VIDEO type and the event's own unitId.
         */
        @Override
        public void onLoadStart(String unitId) {
            if (listener != null) {
                listener.onAdRequested(PlatformAD.ADType.VIDEO, unitId);
            }
        }

        @Override
        public void onShown(String unitId) {
            if (listener != null) {
                listener.onAdShown(PlatformAD.ADType.VIDEO, unitId);
            }
        }

        /**
         * Close, click (both come as onClosed) and result events are not forwarded for video.
         */
        @Override
        public void onClosed(String unitId) {
        }

        @Override
        public void onFailed(String unitId) {
            if (listener != null) {
                listener.onAdClosed(PlatformAD.ADType.VIDEO, unitId);
            }
        }

        @Override
        public void onResult(String unitId, boolean isPositive) {
        }
    }

    /**
     * showAd below performs no readiness or enabled check of its own, unlike
     * InterstitialAdManager.showIfReady.
     */
    public boolean isReady(Activity activity) {
        return isAdReady(PlatformAD.ADType.VIDEO, activity);
    }

    public void showAd(Activity activity, AdShowCallback callback) {
        showAdSimple(PlatformAD.ADType.VIDEO, activity, false, callback);
    }

    /**
     * Adds this manager to LifecycleDispatcher; without this call the dispatcher never invokes the
     * lifecycle forwarders above.
     */
    public void registerLifecycle() {
        LifecycleDispatcher.getInstance().addListener(this);
    }

    /**
     * Removes it again; after this the dispatcher stops delivering activity events here.
     */
    public void unregisterLifecycle() {
        LifecycleDispatcher.getInstance().removeListener(this);
    }
}
