/*
 * Per-type registry of presenters, kept in an EnumMap of lists. registerAd appends, getPresenters
 * and getAd read, release sends onRelease to every presenter, and clearAds drops them all.
 * AdManagerBase builds its ad logic on top of this registry.
 */
package com.talvavia.adbase;

import android.app.Activity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.base.BasePresenter;

/**
 * Presenters registered per ad type, in registration order.
 */
public class PlatformAD {
    public enum ADType {SPLASH, INTERSTITIAL, VIDEO, CUSTOM}

    /**
     * EnumMap iterates in enum order, so release visits SPLASH, INTERSTITIAL, VIDEO, then CUSTOM.
     */
    private final Map<ADType, List<BasePresenter>> ads = new EnumMap<>(ADType.class);

    public void registerAd(ADType type, BasePresenter presenter) {
        List<BasePresenter> presenters = ads.get(type);
        if (presenters == null) {
            presenters = new ArrayList<>();
            ads.put(type, presenters);
        }
        // No duplicate check: registering a presenter twice lists it twice.
        presenters.add(presenter);
    }

    /**
     * An empty list for a type with nothing registered.
     */
    public List<BasePresenter> getPresenters(ADType type) {
        List<BasePresenter> presenters = ads.get(type);
        // For a registered type this returns the live list, so changing it changes the registry;
        // the empty list for a missing type is new and not stored, so adding to it registers
        // nothing.
        return presenters == null ? new ArrayList<BasePresenter>() : presenters;
    }

    /**
     * The first presenter of the type with that placementId, or null.
     */
    public BasePresenter getAd(ADType type, String placementId) {
        for (BasePresenter presenter : getPresenters(type)) {
            // A null placementId never matches.
            if (placementId != null && placementId.equals(presenter.getConfig().placementId)) {
                return presenter;
            }
        }
        return null;
    }

    public void clearAds() {
        // Presenters are dropped without onRelease.
        ads.clear();
    }

    public void release(Activity activity) {
        for (List<BasePresenter> presenters : ads.values()) {
            for (BasePresenter presenter : presenters) {
                // Presenters stay registered after release.
                presenter.onRelease(activity);
            }
        }
    }
}
