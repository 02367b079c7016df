/*
 * Receives a load's outcome by placement id: success, or failure with a reason.
 */
package app.callbacks;

public interface LoadCallback {
    void onSuccess(String placementId);

    void onFailure(String placementId, String reason);
}
