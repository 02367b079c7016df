/*
 * A single Handler on the main looper, created when the class loads, queues runnables at once or
 * after delayMillis; any thread may call it.
 */
package utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work later on the main looper, never inside the calling method.
 */
public abstract class MainThreadPoster {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
