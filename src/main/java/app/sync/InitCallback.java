/*
 * Told when an init has finished, with no result.
 */
package app.sync;

public interface InitCallback {
    void onInit();
}
