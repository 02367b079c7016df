package listener;

import app.callbacks.Logger;

/**
 * A Logger that receives the ad managers' log lines.
 */
public interface LogListener extends Logger {
}
