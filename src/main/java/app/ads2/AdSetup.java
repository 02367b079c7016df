/*
 * Builds the ad configuration and hands it to ConfigApplier. Its static state is shared: the
 * AdParams settings and the presenter lists for table and video ads. init fetches the server
 * config from ADInject first, then passes ConfigApplier a provider. The provider's getConfig
 * builds an ADConfig from the lists as they stand when it is called, with debug turned on. Its
 * requestConfig may swap in the game's interstitial list, hands the server config on, and then
 * reports init. Presenters added after getConfig has run are not part of that config.
 */
package app.ads2;

import android.app.Application;

import app.ad.core.AdConfigCallback;
import app.ad.core.AdConfigProvider;
import app.ad.core.AdEventListener;
import app.ads.ConfigApplier;
import app.base.BasePresenter;
import app.log.AdLogger;
import app.settings.AdParams;
import app.sync.InitCallback;

import com.talvavia.ad.entity.ADConfig;
import com.talvavia.ad.entity.ADServerConfig;
import com.mellenor.snakemerge.advertise.ADInject;
import com.mellenor.snakemerge.advertise.entity.ADParamConfig;

import java.util.ArrayList;

public abstract class AdSetup {
    private static AdParams settings = new AdParams();
    /**
     * Raw lists that keep insertion order. Null presenters are rejected, but duplicates are kept.
     */
    private static ArrayList tableAds = new ArrayList();
    private static ArrayList videoAds = new ArrayList();

    static ArrayList getTableAds() {
        return tableAds;
    }

    static ArrayList getVideoAds() {
        return videoAds;
    }

    static void init(final Application application, AdEventListener listener, final ADParamConfig paramConfig, final InitCallback callback) {
        final ADServerConfig serverConfig = ADInject.injectAd();
        ConfigApplier.applyConfig(new AdConfigProvider() {
            @Override
            public ADConfig getConfig() {
                return ADConfig.newBuilder(application)
                        .addTableAds(AdSetup.getTableAds())
                        .addVideoAds(AdSetup.getVideoAds())
                        .setDebug(true);
            }

            @Override
            public void requestConfig(AdConfigCallback configCallback) {
                // Interstitial settings from the game override the server's list
                if (paramConfig != null && paramConfig.intertitial_grade != null) {
                    // Replaces the server's interstitial entries entirely rather than merging
                    // them. This happens only when intertitial_grade is set.
                    serverConfig.interstitialConfig.clear();
                    serverConfig.interstitialConfig.addAll(paramConfig.convertInterConfig());
                }

                if (configCallback != null) {
                    configCallback.onConfigLoaded(serverConfig);
                }

                // onInit runs only after the server config has been handed to configCallback.
                // AdImpl starts its second init stage from this call.
                if (callback != null) {
                    callback.onInit();
                }

            }
        }, new AdLogger() {

        }, settings, listener);
    }

    public static void addTableAd(BasePresenter pre) {
        if (pre == null) {
            return;
        }

        tableAds.add(pre);
    }

    public static void addVideoAd(BasePresenter pre) {
        if (pre == null) {
            return;
        }

        videoAds.add(pre);
    }
}
