/*
 * Serializes the UserInfo with a new Gson instance and passes the JSON string to the extra
 * channel's setValue.
 */
package report;

import com.google.gson.Gson;

import app.sdk.ChannelRegistry;
import model.UserInfo;

public abstract class UserInfoReporter {
    /**
     * Hands the info to the extra channel as JSON text.
     */
    public static void report(UserInfo userInfo) {
        ChannelRegistry.getExtraChannel().setValue(new Gson().toJson(userInfo));
    }
}
