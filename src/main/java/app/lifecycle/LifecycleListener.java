/*
 * Receives an Activity's lifecycle stages, one method per stage, plus activity results with
 * request code, result code and data Intent.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Intent;

public interface LifecycleListener {
    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onRestart(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
