/*
 * FrameLayout that loads a reward ad through the SplashAdManager singleton and reports to an
 * AdListener. loadAdInternal stores the listener, arms a timeout on a main-looper Handler, then
 * passes this view and an ExtendedCallback to the manager's show, keeping the returned
 * SplashAdUnit. onReady cancels the timeout, shows the view and rebinds that callback to the
 * presenter, and onSuccess reports onRewarded. onClosed, onFailure and the timeout all end in
 * finish, which reports onFinished once per load.
 */
package app.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.SplashAdManager;
import app.base.SplashAdUnit;
import app.callbacks.EventListener;
import app.callbacks.ExtendedCallback;
import app.settings.AdInfo;

public class RewardAdView extends FrameLayout implements EventListener {
    private AdListener listener;
    private SplashAdUnit presenter;
    /**
     * Set by onFailed. While it is true, loadAdInternal reports 104 and finishes at once, and the
     * timeout task returns without reporting.
     */
    private boolean failed = false;
    /**
     * Reset at each load. finish sets it so onFinished fires once, and onReady checks it to reject
     * a late ad with 103.
     */
    private boolean closed = false;
    private Runnable timeoutTask;
    private Handler handler = new Handler(Looper.getMainLooper());

    public interface AdListener{
        void onRewarded();
        void onFinished();
        void onError(int errCode);
    }

    public RewardAdView(Context context) {
        super(context);
    }

    @Override
    public void onFailed(String placementId) {
        failed = true;
    }

    @Override
    public void onLoadStart(String placementId) {

    }

    @Override
    public void onShown(String placementId) {

    }

    @Override
    public void onResult(String placementId, boolean isReward) {


    }

    @Override
    public void onClosed(String placementId) {
        finish();
    }

    private void finish(){
        // Cancels the timeout first so it cannot report 100 after the load has already ended.
        handler.removeCallbacks(timeoutTask);
        if (closed){
            return;
        }
        if (listener != null){
            listener.onFinished();
        }
        closed = true;
    }

    private void reportError(int errCode){
        if (listener != null){
            listener.onError(errCode);
        }
    }

    public void loadAd(String placementId, long timeout, final AdListener callback) {
        loadAdInternal(placementId,timeout,true,callback);
    }

    public void loadAdInternal(String placementId, long timeout, boolean override, final AdListener callback) {
        this.listener = callback;
        closed = false;
        if (failed) {
            reportError(104);
            finish();
            return;
        }
        // After the timeout, report error 100 and finish unless onFailed was received. A ready ad
        // or the end of this load cancels it.
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                if (failed) {
                    return;
                }
                // For example, loadAd with 5000 ms and no ready ad: after 5000 ms the listener
                // gets onError(100) and then onFinished, and a later onClosed finds closed set and
                // reports nothing.
                reportError(100);
                finish();
            }
        };
        handler.postDelayed(timeoutTask, timeout);

        // The view must be created with an Activity context, or this cast throws
        // ClassCastException.
        Activity activity = (Activity) getContext();


        presenter = SplashAdManager.getInstance().show(activity, placementId, override?this:null, this, new ExtendedCallback() {
            @Override
            public void onReady(AdInfo adInfo) {
                if (closed){
                    reportError(103);
                    return;
                }
                handler.removeCallbacks(timeoutTask);
                setVisibility(View.VISIBLE);
                // Inside this anonymous class, this is the ExtendedCallback, so it becomes the
                // presenter's base callback with pending false and no target.
                presenter.bindCallback(activity, false, null, this);
            }

            @Override
            public void onSuccess(String placementId) {
                if (callback != null) {
                    callback.onRewarded();
                }
            }

            @Override
            public void onFailure(String placementId, String errorMessage) {
                finish();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Each step has its own try, so a throw while releasing the manager still lets the
        // superclass detach run.
        try {
            SplashAdManager.getInstance().setCallback(null);
            SplashAdManager.getInstance().release((Activity) getContext());
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        try {
            super.onDetachedFromWindow();
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }
}
