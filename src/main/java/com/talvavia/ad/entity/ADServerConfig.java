/*
 * Server ad settings: an on/off switch and per-type grade lists keyed by placementId.
 */
package com.talvavia.ad.entity;

import java.util.ArrayList;

/**
 * Server side ad settings: the switch and, per type, the grade of each placementId.
 */
public class ADServerConfig {
    public boolean ad_switch;
    /**
     * The lists start empty, so a config without grades leaves priorities as they are; the switch
     * starts false.
     */
    public ArrayList<KeyValueParam> interstitialConfig = new ArrayList<>();
    public ArrayList<KeyValueParam> videoConfig = new ArrayList<>();
    public ArrayList<KeyValueParam> customConfig = new ArrayList<>();

    public boolean isAdOpen() {
        return ad_switch;
    }
}
