/*
 * Ad parameters extended with the SDK app key and a load timeout in milliseconds, which defaults
 * to 4000.
 */
package ads.mimo;

import app.settings.AdParams;

public class MimoParams
extends AdParams {
    public String appKey;
    public long timeoutMillis = 4000L;

    public MimoParams(String appId, String placementId, String slotId, int adType) {
        super(appId, placementId, slotId, adType);
    }
}
