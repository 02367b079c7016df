/*
 * Receives ad events by placement id, including a result that carries a reward flag.
 */
package app.callbacks;

public interface EventListener {
    void onFailed(String placementId);
    void onLoadStart(String placementId);
    void onShown(String placementId);
    void onResult(String placementId, boolean isReward);
    void onClosed(String placementId);
}
