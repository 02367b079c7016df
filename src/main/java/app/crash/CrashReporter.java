/*
 * Installs a default uncaught-exception handler that logs the throwable with its thread name, then
 * chains to the handler present when init ran.
 */
package app.crash;

import android.util.Log;

/**
 * Logs an uncaught exception, then hands it on to the handler that was installed before.
 */
public abstract class CrashReporter {
    public static void init() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e("CrashReporter", "uncaught exception in " + thread.getName(), throwable);
                // With no earlier handler, nothing runs after the log line. Each init call wraps
                // the current handler once more.
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
