/*
 * Picks the concrete classes: XiaomiExitChannel as the ad channel, EventStubChannel as the extra
 * setting, and XiaomiVerifier as the login verifier. Each call returns a new instance.
 */
package app.sdk;

import app.sync.AbstractSetting;
import app.sync.BaseChannel;
import app.sync.ContextHooks;

public abstract class ChannelFactory {
    public ChannelFactory() {
    }

    public static BaseChannel createAdChannel() {
        return new XiaomiExitChannel();
    }

    public static AbstractSetting createExtraChannel() {
        return new EventStubChannel();
    }

    public static ContextHooks createLoginVerifier() {
        return new XiaomiVerifier();
    }
}
