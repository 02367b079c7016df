/*
 * Singleton manager for the CUSTOM ad type, built on AdManagerBase. It receives an ad list and
 * server grades, then init, then loadAds. loadAds stores an AdEventListener and gives every CUSTOM
 * presenter a CustomAdListener, which turns presenter events into type-tagged calls on that shared
 * listener. Log output goes to the table-ad log.
 */
package app.ads;

import android.app.Application;

import com.talvavia.adbase.PlatformAD;

import java.util.ArrayList;

import app.ad.core.AdEventListener;
import app.ad.core.AdManagerBase;
import logging.AdLogger;
import app.base.BasePresenter;
import app.callbacks.EventListener;
import app.settings.AdParams;

public class CustomAdManager extends AdManagerBase {
    /**
     * Shared by all CustomAdListener instances and replaced on each loadAds call. It may be null,
     * which every forwarding method checks before use.
     */
    private AdEventListener listener;

    public static CustomAdManager getInstance() {
        return CustomManagerHolder.instance;
    }

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and JVM class
     * initialisation makes that happen once.
     */
    private static abstract class CustomManagerHolder {
        private static final CustomAdManager instance = new CustomAdManager();
    }

    public void init(Application app, AdParams params) {
        initAd(PlatformAD.ADType.CUSTOM, app, params);
    }

    public void loadAds(AdEventListener listener) {
        this.listener = listener;
        // The listener is kept even when disabled; only the presenter wiring is skipped.
        if (!isEnabled()) {
            return;
        }
        // An exception from any presenter aborts the rest of the loop and is only printed.
        try {
            for (BasePresenter presenter : getPresenters(PlatformAD.ADType.CUSTOM)) {
                presenter.setEventListener(new CustomAdListener(presenter.getConfig().placementId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setConfig(ArrayList list) {
        applyServerGrades(PlatformAD.ADType.CUSTOM, list);
    }

    class CustomAdListener implements EventListener {
        private String placementId;

        public CustomAdListener(String placementId) {
            this.placementId = placementId;
        }

        @Override
        public void onLoadStart(String unitId) {
            if (listener != null) {
                listener.onAdRequested(PlatformAD.ADType.CUSTOM, unitId);
            }
        }

        @Override
        public void onShown(String unitId) {
            if (listener != null) {
                listener.onAdShown(PlatformAD.ADType.CUSTOM, unitId);
            }
        }

        @Override
        public void onClosed(String unitId) {
        }

        @Override
        public void onFailed(String unitId) {
            if (listener != null) {
                listener.onAdClosed(PlatformAD.ADType.CUSTOM, unitId);
            }
        }

        @Override
        public void onResult(String unitId, boolean isPositive) {
        }
    }

    @Override
    public void log(String type, String message) {
        AdLogger.logTableAd(type, message);
    }

    @Override
    public void logMessage(String message) {
        AdLogger.logTableAd("customManager", message);
    }
}
