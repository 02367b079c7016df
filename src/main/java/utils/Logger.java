/*
 * Logs every message at info level through android.util.Log, unfiltered.
 */
package utils;

import android.util.Log;

/**
 * Writes a tag and message pair to the Android log.
 */
public abstract class Logger {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
