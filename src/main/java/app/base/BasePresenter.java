/*
 * Abstract base for ad presenters that keeps an AdConfig, a LoadCallback, an EventListener and a
 * Logger. Load outcomes go through postSuccess and postFailure, which post to a main-looper
 * Handler so the LoadCallback runs on the UI thread. Other events go straight to the EventListener
 * on the caller's thread. The notify methods supply the config's placementId, while the dispatch
 * and post methods take one as an argument. Lifecycle callbacks are empty defaults.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.ActivityHook;
import app.callbacks.EventListener;
import app.callbacks.LoadCallback;
import app.callbacks.Logger;
import app.lifecycle.LifecycleListener;
import app.settings.AdConfig;
import app.settings.AdParams;

public abstract class BasePresenter implements ActivityHook, LifecycleListener {
    protected Object pendingTarget;
    /**
     * Set by bindCallback; the first rewarding dispatchResult resets it to false.
     */
    protected boolean pending = false;
    protected LoadCallback callback;
    /**
     * Main-looper Handler, so posted outcomes run on the UI thread whatever thread calls fail or
     * notifySuccess.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    private Logger logger;
    private AdConfig config;
    protected EventListener eventListener;

    public BasePresenter(AdConfig config) {
        this.config = config;
    }

    /**
     * Reaches only the EventListener, at once; fail is the path to the LoadCallback.
     */
    public void notifyFailure() {
        dispatchFailure(getConfig().placementId);
    }

    public void dispatchFailure(final String placementId) {
        if (eventListener != null) {
            eventListener.onFailed(placementId);
        }
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Overwrites callback, pending and pendingTarget together, so only the latest callback hears
     * outcomes.
     */
    public void bindCallback(Activity activity, boolean pending, Object pendingTarget, LoadCallback callback) {
        this.callback = callback;
        this.pending = pending;
        this.pendingTarget = pendingTarget;
    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    public void fail(String reason) {
        postFailure(getConfig().placementId, reason);
    }

    /**
     * The callback is read when the Runnable runs, not when it is posted. Failure leaves it set,
     * so a later success still reaches it.
     */
    public void postFailure(final String placementId, final String reason) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(placementId, reason);
                }
            }
        });
    }

    public void notifySuccess() {
        postSuccess(getConfig().placementId);
    }

    public void postSuccess(final String placementId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(placementId);
                    // Cleared after the first success, so a second queued success is dropped until
                    // bindCallback sets another callback.
                    callback = null;
                }
            }
        });
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    /**
     * A null config makes fail and every notify method throw NullPointerException.
     */
    public AdConfig getConfig() {
        return config;
    }

    public void init(Application application, final AdParams adParams) {
    }

    public void log(String event, String message) {
        if (logger != null) {
            logger.log(event, message);
        }
    }

    /**
     * A click goes to onClosed, the slot the managers forward as onAdClicked.
     */
    public void notifyClicked() {
        dispatchClosed(getConfig().placementId);

    }

    public void dispatchShown(String placementId) {
        if (eventListener != null) {
            eventListener.onShown(placementId);
        }
    }

    public void notifyClosed() {
        dispatchClosed(getConfig().placementId);
    }

    public void dispatchClosed(String placementId) {
        if (eventListener != null) {
            eventListener.onClosed(placementId);
        }
    }

    /**
     * The listener is told first. A reward while pending sets pending to false and rebinds the
     * same target and callback: with pending true and isReward true, only pending changes. Other
     * results change nothing.
     */
    public void dispatchResult(Activity currentActivity, String placementId, boolean isReward) {
        if (eventListener != null) {
            eventListener.onResult(placementId, isReward);
        }
        if (isReward) {
            if (pending) {
                pending = false;
                bindCallback(currentActivity, false, pendingTarget, callback);
            }
        }
    }

    public void notifyResult(Activity currentActivity, boolean isReward) {
        dispatchResult(currentActivity, getConfig().placementId, isReward);
    }

    /**
     * The ad is on screen: the listener hears onShown, which the managers forward as onAdShown.
     */
    public void notifyShown() {
        dispatchShown(getConfig().placementId);
    }

    public void notifyLoadStart() {
        dispatchLoadStart(getConfig().placementId);
    }

    public void dispatchLoadStart(String placementId) {
        if (eventListener != null) {
            eventListener.onLoadStart(placementId);
        }
    }
}
