/*
 * Load callback that also receives an AdInfo once the ad is ready.
 */
package app.callbacks;

import app.settings.AdInfo;

public interface ExtendedCallback extends LoadCallback {
    void onReady(AdInfo adInfo);
}
