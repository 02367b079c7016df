/*
 * Receives the type and id of an ad at four points: request, show, click and close.
 */
package app.ad.core;

import com.talvavia.adbase.PlatformAD;

public interface AdEventListener {
    void onAdRequested(PlatformAD.ADType type, String id);

    void onAdShown(PlatformAD.ADType type, String id);

    void onAdClicked(PlatformAD.ADType type, String id);

    void onAdClosed(PlatformAD.ADType type, String id);
}
