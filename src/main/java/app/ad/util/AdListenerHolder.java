/*
 * Static holder that forwards log lines to a single listener; setting a new one replaces the old,
 * and setting null stops all logging.
 */
package app.ad.util;

import listener.LogListener;

/**
 * Holds the one log listener that ConfigApplier installs. Lines logged before it is set are dropped.
 */
public abstract class AdListenerHolder {
    private static LogListener listener;

    public static void setListener(LogListener logListener) {
        listener = logListener;
    }

    public static void log(String tag, String message) {
        if (listener != null) {
            listener.log(tag, message);
        }
    }
}
