/*
 * Callback handed a single result object of any type.
 */
package app.sync;

public interface AdCallback {
    void onResult(Object result);
}
