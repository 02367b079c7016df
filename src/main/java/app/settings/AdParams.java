/*
 * AdConfig plus an app name and the preload flag that AdManagerBase.attach reads.
 */
package app.settings;

/**
 * Ad settings handed to presenters. preload asks the manager to load the ad as soon as its SDK
 * objects exist.
 */
public class AdParams extends AdConfig {
    public String appName;
    public boolean preload;

    public AdParams() {
        // Ids null and priority 0; appName stays null and preload false until set.
        this(null, null, null, 0);
    }

    public AdParams(String appId, String slotId, String placementId, int priority) {
        super(appId, slotId, placementId, priority);
    }
}
