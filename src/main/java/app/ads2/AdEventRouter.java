/*
 * Routes ad events to one-shot callbacks, with one callback slot per ad type. The shared instance
 * is passed as the event listener to AdSetup.init through init. Callers store a video or
 * interstitial callback before showing an ad. The next shown event of that type hands the
 * placement id to that callback, then clears the slot. Requested, clicked and closed events, and
 * shown events of any other type, are ignored.
 */
package app.ads2;

import android.app.Application;

import com.talvavia.adbase.PlatformAD;
import com.mellenor.snakemerge.advertise.entity.ADParamConfig;

import app.ad.core.AdEventListener;
import app.sync.AdCallback;
import app.sync.InitCallback;

public class AdEventRouter implements AdEventListener {
    /**
     * Holds at most one pending callback per type. Setting a new one replaces the old one.
     * AdHelper clears a slot when the ad manager reports a show error or success.
     */
    private AdCallback videoCallback;
    private AdCallback interstitialCallback;

    public static AdEventRouter getInstance() {
        return InstanceHolder.get();
    }

    @Override
    public void onAdRequested(PlatformAD.ADType type, String id) {
    }

    @Override
    public void onAdShown(PlatformAD.ADType type, String id) {
        // Each stored callback fires at most once. The slot is nulled even when it was already
        // empty, so a second shown event of the same type finds nothing to call.
        if (type == PlatformAD.ADType.VIDEO) {
            if (this.videoCallback != null) {
                this.videoCallback.onResult(id);
            }

            this.videoCallback = null;
        } else if (type == PlatformAD.ADType.INTERSTITIAL) {
            if (this.interstitialCallback != null) {
                this.interstitialCallback.onResult(id);
            }

            this.interstitialCallback = null;
        }

    }

    @Override
    public void onAdClicked(PlatformAD.ADType type, String id) {
    }

    @Override
    public void onAdClosed(PlatformAD.ADType type, String id) {
    }

    /**
     * AdEventRouter is registered as the listener here, so every later ad event from the
     * configured layer comes through onAdShown and its sibling methods.
     */
    public void init(Application application, ADParamConfig config, InitCallback callback) {
        AdSetup.init(application, this, config, callback);
    }

    public void setInterstitialCallback(AdCallback callback) {
        this.interstitialCallback = callback;
    }

    public void setVideoCallback(AdCallback callback) {
        this.videoCallback = callback;
    }

    public void clearInterstitialCallback() {
        this.interstitialCallback = null;
    }

    public void clearVideoCallback() {
        this.videoCallback = null;
    }

    /**
     * Holder idiom: the instance is built when get first loads this class, and JVM class
     * initialisation runs that only once.
     */
    private abstract static class InstanceHolder {
        private static final AdEventRouter instance = new AdEventRouter();

        static AdEventRouter get() {
            return instance;
        }
    }
}
