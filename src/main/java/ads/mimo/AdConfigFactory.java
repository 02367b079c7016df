/*
 * Builds the ad-request configuration used by the SDK's load calls. It enables deeplinks, sets
 * horizontal video and makes the given activity the insert activity. The default overload asks for
 * a 1080 by 1920 portrait image and view.
 */
package ads.mimo;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;

public abstract class AdConfigFactory {
    public static MMAdConfig createDefaultConfig(Activity activity) {
        return AdConfigFactory.createConfig(activity, 1080, 1920, 1080, 1920);
    }

    public static MMAdConfig createConfig(Activity activity, int imageWidth, int imageHeight, int viewWidth, int viewHeight) {
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        config.imageHeight = imageHeight;
        config.imageWidth = imageWidth;
        config.viewWidth = viewWidth;
        config.viewHeight = viewHeight;
        config.setInsertActivity(activity);
        config.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        return config;
    }
}
