/*
 * Abstract show outcome: onShowStart may be left as is, while success and error must be
 * implemented.
 */
package app.ad.core;

/**
 * Outcome of one show request, keyed by the presenter's placementId.
 */
public abstract class AdShowCallback {
    public void onShowStart(String placementId) {
    }

    public abstract void onShowSuccess(String placementId);

    public abstract void onShowError(String placementId, String message);
}
