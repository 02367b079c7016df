/*
 * Callback that receives the server ad settings once they are loaded.
 */
package app.ad.core;

import com.talvavia.ad.entity.ADServerConfig;

public interface AdConfigCallback {
    void onConfigLoaded(ADServerConfig config);
}
