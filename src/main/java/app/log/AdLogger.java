/*
 * Writes each tagged line at info level; abstract, so a subclass supplies the instance.
 */
package app.log;

import android.util.Log;

import listener.LogListener;

/**
 * Log listener that writes the ad managers' lines to the Android log.
 */
public abstract class AdLogger implements LogListener {
    @Override
    public void log(String tag, String message) {
        Log.i(tag, message);
    }
}
