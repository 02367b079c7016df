/*
 * Base class for SDK channels; onDestroy simply defers to BaseChannel.
 */
package app.sdk;

import app.sync.BaseChannel;

public abstract class BaseSdkChannel extends BaseChannel {
    public BaseSdkChannel() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
