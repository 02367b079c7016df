/*
 * Holds an ad slot's app id, slot id, placement id, priority and enabled flag as public mutable
 * fields.
 */
package app.settings;

public abstract class AdConfig {
    public String slotId;
    public String appId;
    public String placementId;
    public boolean enabled;
    public int priority;

    public AdConfig(String appId, String slotId, String placementId, int priority, boolean enabled) {
        this.appId = appId;
        this.slotId = slotId;
        this.placementId = placementId;
        this.priority = priority;
        this.enabled = enabled;

    }
    /**
     * The four-argument form leaves the slot disabled by passing false for enabled.
     */
    public AdConfig(String appId, String slotId, String placementId, int priority) {
        this(appId, slotId, placementId, priority, false);
    }
}
