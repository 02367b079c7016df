/*
 * Creates one ad channel, one login verifier and one extra channel through ChannelFactory when the
 * class is first used. Every getter call then returns the same instance.
 */
package app.sdk;

import app.sync.AbstractSetting;
import app.sync.BaseChannel;
import app.sync.ContextHooks;

public abstract class ChannelRegistry {
    /**
     * Static fields initialise in declaration order: the ad channel first, then the verifier, then
     * the extra channel.
     */
    private static BaseChannel adChannel = ChannelFactory.createAdChannel();
    private static ContextHooks loginVerifier = ChannelFactory.createLoginVerifier();
    private static AbstractSetting extraChannel = ChannelFactory.createExtraChannel();

    public ChannelRegistry() {
    }

    public static BaseChannel getAdChannel() {
        return adChannel;
    }

    public static AbstractSetting getExtraChannel() {
        return extraChannel;
    }

    public static ContextHooks getLoginVerifier() {
        return loginVerifier;
    }
}
