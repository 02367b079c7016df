package com.xiaomi.ad.mediation.mimonew;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/**
 * Stand-in for the Xiaomi Mimo ad SDK's entry point (an ad service, not rebuilt here). init answers
 * later on the main looper: failure when the app id is empty, success otherwise.
 */
public class MiMoNewSdk {
    public static final int ERROR_NO_APP_ID = -1;

    public static void init(Application application, final String appId, String appKey, MIMOAdSdkConfig config,
                            final IMediationConfigInitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId)) {
                    listener.onFailed(ERROR_NO_APP_ID);
                } else {
                    listener.onSuccess();
                }
            }
        });
    }
}
