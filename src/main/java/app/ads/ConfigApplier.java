/*
 * Requests ad server configuration and, when it arrives, sets up the interstitial, video and
 * custom ad managers from it. On load with ads open, the logger becomes the shared listener. Each
 * singleton manager then gets its ad list, its server config and the init parameters, and finally
 * loadAds with the event listener. Otherwise only the interstitial manager is disabled.
 */
package app.ads;

import com.talvavia.ad.entity.ADConfig;
import com.talvavia.ad.entity.ADServerConfig;

import app.ad.core.AdConfigCallback;
import app.ad.core.AdConfigProvider;
import app.ad.core.AdEventListener;
import listener.LogListener;
import app.ad.util.AdListenerHolder;
import app.settings.AdParams;

public abstract class ConfigApplier {
    public static void applyConfig(AdConfigProvider configProvider, LogListener logger, AdParams params, AdEventListener listener) {
        // A null provider means no request, no callback and no manager changes.
        if (configProvider == null) {
            return;
        }
        configProvider.requestConfig(new AdConfigCallback() {
            @Override
            public void onConfigLoaded(ADServerConfig config) {
                if (config != null && config.isAdOpen()) {
                    AdListenerHolder.setListener(logger);
                    ADConfig adConfig = configProvider.getConfig();

                    // The three managers receive the same four calls in the same order. Each reads
                    // its own list from the provider's ADConfig and its own section of the server
                    // config.
                    InterstitialAdManager.getInstance().setAdList(adConfig.tableADS);
                    InterstitialAdManager.getInstance().setConfig(config.interstitialConfig);
                    InterstitialAdManager.getInstance().init(adConfig.application, params);
                    InterstitialAdManager.getInstance().loadAds(listener);

                    VideoAdManager.getInstance().setAdList(adConfig.videoADS);
                    VideoAdManager.getInstance().setConfig(config.videoConfig);
                    VideoAdManager.getInstance().init(adConfig.application, params);
                    VideoAdManager.getInstance().loadAds(listener);

                    CustomAdManager.getInstance().setAdList(adConfig.customADS);
                    CustomAdManager.getInstance().setConfig(config.customConfig);
                    CustomAdManager.getInstance().init(adConfig.application, params);
                    CustomAdManager.getInstance().loadAds(listener);
                } else {
                    InterstitialAdManager.getInstance().setEnabled(false);
                }
            }
        });
    }
}
