/*
 * Login verifier built on the Xiaomi game center SDK. prepareLogin reports a result at once
 * through loginStub and passes an empty string. login records user consent, then starts miLogin.
 * On code 0 it passes the account uid and session id to the listener's onEvent. Every other code
 * produces a fixed error message. The context must be an Activity for login to work.
 */
package app.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import utils.Logger;

public class XiaomiVerifier extends BaseVerifier {
    public XiaomiVerifier() {
    }

    @Override
    public void prepareLogin(Context context, Callback callback) {
        super.prepareLogin(context, callback);
        this.loginStub(context, callback);
    }

    @Override
    public void login(Context context, final Listener listener) {
        Logger.log("XiaoMiVerifyImpl", "login");
        // The cast to Activity sits outside the try block. A context that is not an Activity
        // therefore throws ClassCastException to the caller before miLogin is reached.
        MiCommplatform.getInstance().onUserAgreed((Activity) context);

        try {
            MiCommplatform.getInstance().miLogin((Activity) context, new OnLoginProcessListener() {
                @Override
                public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                    Logger.log("XiaoMiVerifyImpl", "finishLoginProcess code" + code);
                    // Codes -12, -102 and -18006 each map to their own message, and 0 is the only
                    // success. Any other code, for example -1, falls through to the default
                    // message.
                    switch (code) {
                        case -12:
                            listener.onError("取消登录");
                            break;
                        case -102:
                            listener.onError("登陆失败");
                            break;
                        case -18006:
                            listener.onError("登录操作正在进⾏中");
                            break;
                        case 0: {
                            // accountInfo is read only on the success path; the error cases never
                            // touch it.
                            String authorCode = accountInfo.getUid();//获取用户的登陆后的 UID（账号）
                            String sessionId = accountInfo.getSessionId();//获取用户的登陆的 Session（会话）
                            listener.onEvent(authorCode, sessionId, false);
                            break;
                        }
                        default:
                            listener.onError("登录失败");
                            break;
                    }
                }
            });
        } catch (Throwable e) {
            Logger.log("XiaoMiVerifyImpl", "login catch");
            // Any exception while starting the login is reported as an error with an empty
            // message, and the stack trace is then printed.
            listener.onError("");
            e.printStackTrace();
        }

    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void loginStub(Context context, Callback listener) {
        // Succeeds at once with an empty result, so listener must not be null.
        listener.onResult("");
    }
}
