/*
 * Source of the local ad config, and of a request answered through AdConfigCallback.
 */
package app.ad.core;

import com.talvavia.ad.entity.ADConfig;

public interface AdConfigProvider {
    ADConfig getConfig();

    void requestConfig(AdConfigCallback callback);
}
