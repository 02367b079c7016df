/*
 * Per-activity hooks for an ad unit: load, release, prepare and availability check.
 */
package app.callbacks;

import android.app.Activity;

public interface ActivityHook {
    void onLoad(Activity activity);

    void onRelease(Activity activity);

    boolean isAvailable(Activity activity);

    void onPrepare(Activity activity);

}
