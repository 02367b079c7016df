/*
 * Sink for log lines, each an event name plus a message.
 */
package app.callbacks;

public interface Logger {
    void log(String event, String message);

}
