/*
 * Starts the SDK and records success in a static flag that the ad wrappers read. Each wrapper's
 * init calls init, which passes no callback, while initWithCallback lets a caller hear the
 * outcome.
 */
package ads.mimo;

import android.app.Application;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public abstract class MimoSdkInitializer {
    /**
     * Written only from the SDK listener. It stays false until the SDK reports success, and a
     * failure sets it back to false; the splash wrapper polls it before loading.
     */
    public static boolean initialized = false;

    public static void init(Application application, MimoParams params) {
        MimoSdkInitializer.initWithCallback(application, params, null);
    }

    public static void initWithCallback(Application application, MimoParams params, final InitCallback callback) {
        // After a success the callback hears it at once. A call made while an init is still
        // pending starts another one, and a failed init is retried on the next call.
        if (initialized) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            // Debug logging in the SDK follows the params' enabled flag.
            MiMoNewSdk.init(application, params.appId, params.appKey, new MIMOAdSdkConfig.Builder().setDebug(params.enabled).build(), new IMediationConfigInitListener(){
                @Override
                public void onFailed(int code) {
                    initialized = false;
                    if (callback != null) {
                        callback.onFailed(code);
                    }
                }

                @Override
                public void onSuccess() {
                    initialized = true;
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        }
    }

    public static interface InitCallback {
        public void onFailed(int code);

        public void onSuccess();
    }
}
