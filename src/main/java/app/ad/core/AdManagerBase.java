/*
 * Base for the per-type ad managers, built on PlatformAD's registry. A presenter list is staged
 * with setAdList, applyServerGrades rewrites priorities, and initAd registers, wires and inits the
 * staged presenters and sets enabled. After that, loadAd, isAdReady and showAdSimple work on the
 * registered presenters of one type, while attach and detach drive them per activity. Every method
 * takes the type explicitly, so callers pass the same type throughout.
 */
package app.ad.core;

import android.app.Activity;
import android.app.Application;

import com.talvavia.adbase.PlatformAD;
import com.talvavia.ad.entity.KeyValueParam;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;
import app.callbacks.LoadCallback;
import app.callbacks.Logger;
import app.settings.AdParams;

/**
 * Shared logic of the ad managers: the presenter list of one type, server grades as priorities,
 * readiness, and showing the best presenter.
 */
public abstract class AdManagerBase extends PlatformAD implements Logger {
    /**
     * Staged presenters; initAd registers them but never empties this list.
     */
    private List<BasePresenter> adList = new ArrayList<>();
    private boolean enabled = false;

    public abstract void logMessage(String message);

    /**
     * Kept until initAd registers it.
     */
    public void setAdList(List list) {
        // Raw List: element types are not checked, so a non-presenter element fails only when it
        // is iterated.
        adList = list == null ? new ArrayList<BasePresenter>() : list;
    }

    /**
     * Each grade becomes the priority of the presenters whose placementId is its key.
     */
    public void applyServerGrades(PlatformAD.ADType type, List<KeyValueParam> grades) {
        if (grades == null) {
            return;
        }
        // The staged list plus the registered ones, so grades reach presenters both before and
        // after initAd; a presenter found in both just gets the same value twice.
        List<BasePresenter> presenters = new ArrayList<>(adList);
        presenters.addAll(getPresenters(type));
        for (KeyValueParam grade : grades) {
            for (BasePresenter presenter : presenters) {
                if (grade.key != null && grade.key.equals(presenter.getConfig().placementId)) {
                    // The grade value must be a Number, or the cast throws. Later grades with the
                    // same key win: grades p1=3 then p1=5 leave priority 5 on the presenter with
                    // placementId p1.
                    presenter.getConfig().priority = ((Number) grade.value).intValue();
                }
            }
        }
    }

    /**
     * Registers the pending list and inits each presenter. The manager is enabled only when it has
     * presenters.
     */
    public void initAd(PlatformAD.ADType type, Application app, AdParams params) {
        // Each presenter is registered before its logger is set, and every one is inited with the
        // same params.
        for (BasePresenter presenter : adList) {
            registerAd(type, presenter);
            presenter.setLogger(this);
            presenter.init(app, params);
        }
        // Counts every registered presenter of the type, including ones registered by an earlier
        // call.
        setEnabled(!getPresenters(type).isEmpty());
        logMessage("initAd " + type + " enabled=" + enabled);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void loadAd(PlatformAD.ADType type, Activity activity) {
        for (BasePresenter presenter : getPresenters(type)) {
            // Only presenters without a ready ad are asked to prepare.
            if (!presenter.isAvailable(activity)) {
                presenter.onPrepare(activity);
            }
        }
    }

    public boolean isAdReady(PlatformAD.ADType type, Activity activity) {
        for (BasePresenter presenter : getPresenters(type)) {
            if (presenter.isAvailable(activity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Binds the callback to the available presenter with the highest priority, or else to the
     * presenter with the highest priority, which then loads.
     */
    public void showAdSimple(PlatformAD.ADType type, Activity activity, boolean showSplash, final AdShowCallback callback) {
        BasePresenter best = null;
        boolean bestAvailable = false;
        for (BasePresenter presenter : getPresenters(type)) {
            boolean available = presenter.isAvailable(activity);
            // An available presenter beats an unavailable one; among equals the higher priority
            // wins, and on a tie the earlier one stays. With A (priority 5, not available) then B
            // (priority 1, available), B is picked.
            if (best == null || (available && !bestAvailable)
                    || (available == bestAvailable && presenter.getConfig().priority > best.getConfig().priority)) {
                best = presenter;
                bestAvailable = available;
            }
        }
        if (best == null) {
            // No presenters for the type: the error carries no placementId and an empty message.
            callback.onShowError(null, "");
            return;
        }
        // onShowStart is called before binding, so it always comes before success or failure.
        callback.onShowStart(best.getConfig().placementId);
        best.bindCallback(activity, showSplash, null, new LoadCallback() {
            @Override
            public void onSuccess(String placementId) {
                callback.onShowSuccess(placementId);
            }

            @Override
            public void onFailure(String placementId, String reason) {
                callback.onShowError(placementId, reason);
            }
        });
    }

    /**
     * Per-activity start: each presenter creates its SDK objects, and a preloaded one that is not
     * ready starts loading.
     */
    public void attach(PlatformAD.ADType type, Activity activity) {
        for (BasePresenter presenter : getPresenters(type)) {
            presenter.onLoad(activity);
            // Presenter configs must be AdParams here; any other config type makes this cast
            // throw.
            AdParams params = (AdParams) presenter.getConfig();
            // onLoad runs first, so the SDK objects exist before a preload starts.
            if (params.preload && !presenter.isAvailable(activity)) {
                presenter.onPrepare(activity);
            }
        }
    }

    /**
     * Per-activity end: each presenter releases its ad.
     */
    public void detach(PlatformAD.ADType type, Activity activity) {
        for (BasePresenter presenter : getPresenters(type)) {
            presenter.onRelease(activity);
        }
    }
}
