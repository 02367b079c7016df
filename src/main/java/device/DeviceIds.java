/*
 * Reads the secure ANDROID_ID setting through the application's content resolver, so SMApplication
 * must be created first.
 */
package device;

import android.provider.Settings;

import com.mellenor.snakemerge.SMApplication;

public abstract class DeviceIds {
    /**
     * The device's ANDROID_ID.
     */
    public static String get() {
        return Settings.Secure.getString(SMApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
