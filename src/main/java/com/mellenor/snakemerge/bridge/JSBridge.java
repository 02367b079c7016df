/*
 * Two-way bridge between Java and the Cocos JavaScript layer. callCocosEvent pushes an action
 * string into the game by evaluating window.addAction on the GL thread. onCocosEvent receives a
 * JSON command from the game and dispatches it by its integer command_key, mostly to
 * JSBridgeHandler and in two cases to the default Locale. It returns a string answer. Commands
 * that return nothing, unknown keys and any failure all yield an empty string.
 */
package com.mellenor.snakemerge.bridge;

import android.util.Log;

import utils.Logger;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JSBridge {

    private static final String TAG = "JSBridge";

    /**
     * The current Cocos2dxActivity context must be an AppActivity, because it is cast before
     * runOnGLThread schedules the evaluation.
     */
    public static void callCocosEvent(final String action) {
        AppActivity ctx = ((AppActivity)Cocos2dxActivity.getContext());
        ctx.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Keep the action inside the single-quoted JS string literal
                String escaped = action == null ? null : action.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                // Backslashes are doubled before quotes are escaped; otherwise the backslash added
                // for a quote would itself be doubled and the quote would close the literal.
                // Example: it's becomes window.addAction('it\'s');. A null action is formatted as
                // the text null, giving window.addAction('null');.
                String command = String.format("window.addAction('%s');", escaped);
                Logger.log(TAG, "call cocos command = " + command);
                Cocos2dxJavascriptJavaBridge.evalString(command);
            }
        });
    }

    /**
     * Expects a JSON object with an integer command_key. For example, {"command_key":38} returns
     * the default language code such as en. Handlers that take arguments receive the whole object
     * and read their own fields.
     */
    public static String onCocosEvent(final String command) {
        Logger.log(TAG, "onCocosEvent = " + command);
        // Stays empty unless the matched case assigns it, so void commands and unmatched keys
        // return an empty string, as do errors.
        String response = "";
        try {
            // Input that is not a JSON object throws and lands in the catch, as does a non-numeric
            // command_key. A missing command_key also ends there, because get returns null and
            // getAsInt then fails.
            JsonObject jsonObject =  JsonParser.parseString(command).getAsJsonObject();
            int key = jsonObject.get("command_key").getAsInt();
            // Several keys share a handler with a fixed argument. 11 and 12 call doVibrate with
            // true and false. 13–16, 31, 32 and 47–49 send talkingDataEvent numbers 1 to 9 in that
            // order.
            switch (key){
                case 1: JSBridgeHandler.loadVideoAd(jsonObject); break;
                case 2: response = JSBridgeHandler.isVideoAdReady(jsonObject); break;
                case 3: JSBridgeHandler.showVideoAd(jsonObject);break;
                case 4: JSBridgeHandler.showVideoBt(jsonObject);break;
                case 5: JSBridgeHandler.videoBtClick(jsonObject);break;
                case 6: response = JSBridgeHandler.isInterstitialReady(jsonObject); break;
                case 7: JSBridgeHandler.showInterstitial(jsonObject);break;
                case 8: JSBridgeHandler.trackUMNormal(jsonObject);break;
                case 9: response = JSBridgeHandler.getDeviceId(); break;
                case 10: JSBridgeHandler.goAppStore();break;
                case 11: JSBridgeHandler.doVibrate(true);break;
                case 12: JSBridgeHandler.doVibrate(false);break;
                case 13: JSBridgeHandler.talkingDataEvent(1);break;
                case 14: JSBridgeHandler.talkingDataEvent(2);break;
                case 15: JSBridgeHandler.talkingDataEvent(3);break;
                case 16: JSBridgeHandler.talkingDataEvent(4);break;
                case 17: JSBridgeHandler.notification(jsonObject);break;
                case 18: JSBridgeHandler.uploadUserInfo(jsonObject);break;
                case 19: response = JSBridgeHandler.getMarket(jsonObject); break;
                case 20: response = JSBridgeHandler.isDebug(); break;
                case 21: response = JSBridgeHandler.getAdSwitch(); break;
                case 22: response = JSBridgeHandler.getTDID(); break;
                case 23: response = JSBridgeHandler.getVersionName(); break;
                case 24: response = JSBridgeHandler.isThirdVerify(); break;
                case 25: response = JSBridgeHandler.isVerifyOpen(); break;
                case 26: JSBridgeHandler.showThirdVerify(jsonObject);break;
                case 27: JSBridgeHandler.updateThirdVerify(jsonObject);break;
                case 28: JSBridgeHandler.showSplash(jsonObject);break;
                case 29: JSBridgeHandler.onLogin(jsonObject);break;
                case 30: response = JSBridgeHandler.getSplashTrack(); break;
                case 31: JSBridgeHandler.talkingDataEvent(5);break;
                case 32: JSBridgeHandler.talkingDataEvent(6);break;
                case 33: response = JSBridgeHandler.getVersionCode(); break;
                case 34: JSBridgeHandler.installApk(jsonObject);break;
                case 35: JSBridgeHandler.initADConfig(jsonObject);break;
                case 36: JSBridgeHandler.jumpLeisureSubject(jsonObject);break;
                case 37: JSBridgeHandler.setIsChinaArea(jsonObject);break;
                // Keys 38 and 39 are answered here from the JVM default Locale, without calling a
                // handler.
                case 38: response = Locale.getDefault().getLanguage(); break;
                case 39: response = Locale.getDefault().getCountry(); break;
                case 40: JSBridgeHandler.trackAFEventAchieveLevel(jsonObject);break;
                case 41: JSBridgeHandler.trackAFEventAdPlay();break;
                case 42: JSBridgeHandler.trackAFEventAdPlayAll(jsonObject);break;
                case 43: JSBridgeHandler.trackAFEventStartGame();break;
                case 44: JSBridgeHandler.trackAFEventLogin(jsonObject);break;
                case 45: JSBridgeHandler.exitApp(); break;
                case 46: response = JSBridgeHandler.InitObbAssets(jsonObject); break;
                case 47: JSBridgeHandler.talkingDataEvent(7); break;
                case 48: JSBridgeHandler.talkingDataEvent(8); break;
                case 49: JSBridgeHandler.talkingDataEvent(9); break;
                case 50: JSBridgeHandler.trackAFEventLength100(); break;
                case 51: response = JSBridgeHandler.GetNetworkName(); break;
                case 52: response = JSBridgeHandler.GetInterNetworkName(); break;
                case 53: response = JSBridgeHandler.checkAppInstalled(jsonObject); break;
                case 54: JSBridgeHandler.openOtherApp(jsonObject); break;
                case 55: response = JSBridgeHandler.getOpenId(); break;
                case 56: JSBridgeHandler.showThirdLogin(jsonObject); break;
                case 57: response = JSBridgeHandler.GetDeviceName(); break;
                case 58: response = JSBridgeHandler.GetSystemVersion(); break;
                case 59: JSBridgeHandler.requestPermissions(jsonObject); break;
                case 60: {
                    // Only this key logs an extra line before forwarding, and it passes no JSON to
                    // the handler.
                    Log.i("M4399Api" ,"JSContacts.CommandRequestPermissionsResult");
                    JSBridgeHandler.requestPermissionsResult();
                    break;
                }
                case 61: JSBridgeHandler.requestCancelPermissions(); break;
                case 62: JSBridgeHandler.platformSdkInit(); break;
                case 63: JSBridgeHandler.onRegister(jsonObject); break;
            }
        }catch (Throwable throwable){
            // Catching Throwable stops any parse or handler failure from propagating back to the
            // JavaScript caller. The stack trace is printed and the empty response is returned.
            throwable.printStackTrace();
        }
        return response;
    }
}
