package listener;

/**
 * Receives the ad managers' log lines.
 */
public interface LogListener {
    void onLog(String tag, String message);
}
