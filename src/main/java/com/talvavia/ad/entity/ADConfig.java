/*
 * Fluent container for an application, per-type presenter lists and a debug flag; each add call
 * appends to the matching list and returns the same config.
 */
package com.talvavia.ad.entity;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenters for each ad type, built in a chain from newBuilder.
 */
public class ADConfig {
    public Application application;
    /**
     * Raw lists, so element types are not checked.
     */
    public ArrayList tableADS = new ArrayList();
    public ArrayList videoADS = new ArrayList();
    public ArrayList customADS = new ArrayList();
    public boolean debug;

    public static ADConfig newBuilder(Application application) {
        ADConfig config = new ADConfig();
        config.application = application;
        return config;
    }

    public ADConfig addTableAds(List ads) {
        // addAll appends, so repeated calls accumulate; a null list throws.
        tableADS.addAll(ads);
        return this;
    }

    public ADConfig addVideoAds(List ads) {
        videoADS.addAll(ads);
        return this;
    }

    public ADConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }
}
