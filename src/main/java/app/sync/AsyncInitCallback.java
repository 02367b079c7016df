/*
 * Told once whether an asynchronous init succeeded.
 */
package app.sync;

public interface AsyncInitCallback {
    void onInitResult(boolean isSuccess);
}
