/*
 * Presenter that adds an ExtendedCallback beside the base LoadCallback, so each posted success or
 * failure reaches both. Both runnables go to the same main-looper Handler in order, so the base
 * callback runs first. Subclasses supply show with an Activity and a container ViewGroup.
 */
package app.base;

import android.app.Activity;
import android.view.ViewGroup;

import app.callbacks.ExtendedCallback;
import app.settings.AdConfig;

public abstract class SplashAdUnit extends BasePresenter {
    protected ExtendedCallback extendedCallback;

    public SplashAdUnit(AdConfig config) {
        super(config);
    }

    public abstract void show(Activity activity, ViewGroup container);

    public void setExtendedCallback(ExtendedCallback extendedCallback) {
        this.extendedCallback = extendedCallback;
    }

    @Override
    public void onLoad(Activity activity) {

    }

    @Override
    public void postFailure(final String placementId, final String reason) {
        super.postFailure(placementId, reason);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (extendedCallback != null) {
                    extendedCallback.onFailure(placementId, reason);
                    // Cleared after failure as well as success, unlike the base callback, so it
                    // hears at most one outcome per assignment.
                    extendedCallback = null;
                }
            }
        });
    }

    @Override
    public void postSuccess(final String placementId) {
        super.postSuccess(placementId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (extendedCallback != null) {
                    extendedCallback.onSuccess(placementId);
                    extendedCallback = null;
                }
            }
        });
    }
}
