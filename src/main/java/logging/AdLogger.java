/*
 * Two static entry points for table-ad and video-ad log lines; both pass tag and message unchanged
 * to AdListenerHolder.
 */
package logging;

import app.ad.util.AdListenerHolder;

/**
 * The managers' log lines, handed to the listener held by AdListenerHolder.
 */
public abstract class AdLogger {
    public static void logTableAd(String tag, String message) {
        AdListenerHolder.log(tag, message);
    }

    public static void logVideoAd(String tag, String message) {
        AdListenerHolder.log(tag, message);
    }
}
