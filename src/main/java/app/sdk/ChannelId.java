/*
 * Holds a static channel id that has no setter, so getChannelId always returns the field's initial
 * value.
 */
package app.sdk;

public abstract class ChannelId {
    private static String channelId = "";

    public ChannelId() {
    }

    public static String getChannelId() {
        return channelId;
    }

}
