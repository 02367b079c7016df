/*
 * Bridges calls from the Cocos game script to Android services: permission checks, ad display,
 * login and verification, event tracking, app launching and unpacking of bundled resources. Most
 * entry points take a JsonObject message and either return a string answer right away ("1"/"0", an
 * id, a name) or reply later through JSBridge.callCocosEvent. Replies are built by getPostMode,
 * which copies the caller's pid into a NativeToCocosCall message so the script can match the
 * answer to its request. Work that touches UI or ad SDKs is posted to the main thread, so the Java
 * caller returns before the result exists. Static fields hold state shared across calls: the
 * permission flag and the last ad network names.
 */
package com.mellenor.snakemerge.bridge;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import utils.ApkInstaller;
import utils.Logger;
import utils.MainThreadPoster;
import utils.ToastHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mellenor.snakemerge.SMApplication;
import com.mellenor.snakemerge.advertise.entity.ADParamConfig;
import com.mellenor.snakemerge.bridge.handler.ADHandler;
import com.mellenor.snakemerge.bridge.handler.EvaluateAsyncTask;
import com.mellenor.snakemerge.bridge.handler.NotificationHandler;
import com.mellenor.snakemerge.bridge.handler.ObbHandler;

import device.DeviceIds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.cocos2dx.lib.Cocos2dxActivity;

import app.ad.core.AdShowCallback;
import app.ads2.AdHelper;
import app.ads2.AdImpl;

import app.sdk.ChannelId;
import app.sdk.ChannelRegistry;
import app.sdk.EventStubChannel;

import app.sync.ContextHooks;

import report.UserInfoReporter;
import model.UserInfo;

public class JSBridgeHandler {
    /**
     * Sent with video ad events and then reset to empty. This class only reads it and resets it.
     */
    public static String networkName = "";
    /**
     * Interstitial counterpart of networkName. It is sent with both interstitial events and
     * cleared after a successful show.
     */
    public static String interNetworkName = "";
    /**
     * Stays false until requestPermissionsResult runs. While false, getDeviceId answers an empty
     * string.
     */
    public static boolean hasPermissionsResult = false;
    /**
     * Set only by setIsChinaArea. It starts as true, so the China case applies until the script
     * reports another area.
     */
    public static boolean isChinaArea = true;
    private static final String False = "0";
    private static final String True = "1";


    /**
     * Only READ_PHONE_STATE is checked. If it is already granted, the startup sequence runs right
     * away. Otherwise the system dialog is shown with request code 1002, and
     * requestPermissionsResult is not called from here.
     */
    public static void requestPermissions(JsonObject message) {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(Cocos2dxActivity.getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        Log.i("requestPermissions", "" + permissions.size());

        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(Cocos2dxActivity.getActivity(), permissions.toArray(new String[permissions.size()]), 1002);
        } else {
            Log.i("M4399Api", "requestPermissions");
            requestPermissionsResult();
        }
    }


    /**
     * Sets the permission flag before anything else, so getDeviceId can return a real id from this
     * point on. The order is: finish the activity's delayed init, start the ad channel and login
     * verifier, tell the script with pid 10 that startup is done, then start the extra channel.
     */
    public static void requestPermissionsResult() {
        hasPermissionsResult = true;
        getDeviceId();

        Log.i("M4399Api", "requestPermissionsResult1");

        Cocos2dxActivity.getActivity().delayInit();
        ChannelRegistry.getAdChannel().init(SMApplication.getInstance());
        ChannelRegistry.getLoginVerifier().init(SMApplication.getInstance());
        JSBridge.callCocosEvent(DataBuilder.builder().setCommand(JSContacts.NativeToCocosCall).add(JSContacts.PidKey, 10).build());
        ChannelRegistry.getExtraChannel().init(SMApplication.getInstance());

        Log.i("M4399Api", "requestPermissionsResult2");
    }


    /**
     * Exits the process at once when the user declines the permissions.
     */
    public static void requestCancelPermissions() {
        System.exit(0);
    }

    public static void platformSdkInit() {
        Log.i("M4399Api:", "platformSdkInit");
        ChannelRegistry.getAdChannel().init(SMApplication.getInstance());
    }

    /**
     * Returns "" right away; parsing and ad setup happen later on the main thread. If "ad_config"
     * is absent or fails to parse, the error is only printed, and initAd still runs with a null
     * config.
     */
    public static String initADConfig(JsonObject message) {

        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {

                ADParamConfig adParamConfig = null;
                try {
                    if (message.has("ad_config")) {
                        adParamConfig = new Gson().fromJson(message.getAsJsonObject("ad_config"), ADParamConfig.class);
                        Log.i("initADConfig", "intertitial_grade:" + adParamConfig.intertitial_grade);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                Log.i("initADConfig", "ad_config:" + String.valueOf(message));
                Gson gson = new Gson();
                Log.i("initADConfig", "adParamConfig:" + adParamConfig);
                // Logs the number of interstitial grades, or 0 when the config or its list is
                // null.
                Log.i("initADConfig", "adParamConfig:" + (adParamConfig == null || adParamConfig.intertitial_grade == null ? 0 : adParamConfig.intertitial_grade.size()));
                Log.i("initADConfig", "adParamConfig:" + gson.toJson(adParamConfig));
                AdImpl.getInstance().initAd(Cocos2dxActivity.getActivity(), adParamConfig);
            }
        });
        return "";

    }

    /**
     * Package-visible wrapper so the anonymous callbacks can build replies through the private
     * getPostMode.
     */
    static DataBuilder buildPostMode(JsonObject msg) {
        return getPostMode(msg);
    }

    public static void loadVideoAd(JsonObject message) {
    }

    /**
     * 播放视频广告
     */
    public static void showVideoAd(final JsonObject message) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                // A missing scene_id throws here on the main thread, before any ad call is made.
                final String sceneId = message.get("scene_id").getAsString();
                AdHelper.showVideo(Cocos2dxActivity.getActivity(), new AdShowCallback() {
                    @Override
                    public void onShowStart(String placementId) {
                        // If ADHandler asks for it, a readiness check starts while this video
                        // plays, so the next video can be ready.
                        if (ADHandler.needLoadVideoWhenShow()) {
                            AdHelper.checkVideo(Cocos2dxActivity.getActivity());
                        }
                        trackVideoAd(sceneId, 4);
                        // The start event is sent with pid CommandShowVideoAd (3), not the
                        // caller's pid. Only the success event echoes the caller's pid through
                        // buildPostMode.
                        JSBridge.callCocosEvent(DataBuilder.builder().setCommand(JSContacts.NativeToCocosCall).add(JSContacts.PidKey, JSContacts.CommandShowVideoAd)
                                .add("scene_id", sceneId)
                                .add("networkName", networkName)
                                .build());
                        if(JSBridgeHandler.getMarket(null) != "toutiao") {
                            networkName = "";
                        }
                    }

                    @Override
                    public void onShowSuccess(String placementId) {
                        trackVideoAd(sceneId, 5);
                        Log.i("m4399", "getPostMode1");
                        JSBridge.callCocosEvent(JSBridgeHandler.buildPostMode(message).add("scene_id", sceneId)
                                .add("networkName", networkName)
                                .build());
                        // Cleared after success so a later show does not report this network.
                        networkName = "";
                    }

                    @Override
                    public void onShowError(String placementId, String errorMessage) {
                        ToastHelper.show(errorMessage);
                    }
                });
            }
        });
    }

    /**
     * 检测视频广告是否准备好
     */
    public static String isVideoAdReady(JsonObject message) {
        // Readiness checks for the placeholder scene "-1", or with no scene, are not tracked. The
        // answer is "1" when a video is ready and "0" otherwise.
        if (message != null && message.get("scene_id") != null && !"-1".equals(message.get("scene_id").getAsString())) {
            trackVideoAd(message.get("scene_id").getAsString(), 1);
        }
        return AdHelper.checkVideo(Cocos2dxActivity.getActivity()) ? "1" : "0";
    }

    public static void showVideoBt(JsonObject message) {
        trackVideoAd(message.get("scene_id").getAsString(), 2);
    }

    public static void videoBtClick(JsonObject message) {
        trackVideoAd(message.get("scene_id").getAsString(), 3);
    }


    /**
     * Always reports both video and interstitial as enabled.
     */
    public static String getAdSwitch() {
        return DataBuilder.builder().add("video", true).add("interstitial", true).build();
    }

    public static void showSplash(JsonObject message) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                AdHelper.showAfterSplash(Cocos2dxActivity.getActivity(), new AdShowCallback() {
                    @Override
                    public void onShowStart(String placementId) {
                        Log.i("m4399", "getPostMode4");
                        // The script gets two replies with the same pid: is_start true when the ad
                        // begins and false when it succeeds. On error it only gets a toast.
                        JSBridge.callCocosEvent(JSBridgeHandler.buildPostMode(message).add("is_start", true).build());
                    }

                    @Override
                    public void onShowSuccess(String placementId) {
                        Log.i("m4399", "getPostMode5");
                        JSBridge.callCocosEvent(JSBridgeHandler.buildPostMode(message).add("is_start", false).build());
                    }

                    @Override
                    public void onShowError(String placementId, String errorMessage) {
                        ToastHelper.show(errorMessage);
                        Log.i("showSplash", "onFail: "+ placementId);
                    }
                });
            }
        });
    }

    /**
     * 展示插屏📱
     */
    public static void showInterstitial(final JsonObject message) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                final String sceneId = message.get("scene_id").getAsString();
                AdHelper.showInterstitial(Cocos2dxActivity.getActivity(), new AdShowCallback() {
                    // The parameter shadows the static networkName. Here it holds the value from
                    // the ad callback, and the reply's "networkName" key carries interNetworkName.
                    @Override
                    public void onShowStart(String networkName) {
                        trackInterstitial(sceneId, 4, networkName);
                        Log.i("m4399", "getPostMode2");
                        JSBridge.callCocosEvent(JSBridgeHandler.buildPostMode(message).add("scene_id", sceneId)
                                .add("is_start", true)
                                .add("is_native", !TextUtils.isEmpty(networkName) && networkName.contains("native"))
                                .add("networkName", interNetworkName)
                                .build());
                    }

                    @Override
                    public void onShowSuccess(String networkName) {
                        trackInterstitial(sceneId, 5, networkName);
                        Log.i("m4399", "getPostMode3");
                        JSBridge.callCocosEvent(JSBridgeHandler.buildPostMode(message).add("scene_id", sceneId)
                                .add("is_start", false)
                                .add("is_native", !TextUtils.isEmpty(networkName) && networkName.contains("native"))
                                .add("networkName", interNetworkName)
                                .build());
                        interNetworkName = "";
                    }

                    @Override
                    public void onShowError(String placementId, String errorMessage) {
                        ToastHelper.show(errorMessage);
                    }
                });
            }
        });
    }

    /**
     * 检测插屏📱是否准备好
     */
    public static String isInterstitialReady(JsonObject message) {
        // Unlike isVideoAdReady, this always tracks type 1 and throws if scene_id is missing.
        trackInterstitial(message.get("scene_id").getAsString(), 1, "");
        return AdHelper.checkInterstitial(Cocos2dxActivity.getActivity()) ? "1" : "0";
    }


    public static String getSplashTrack() {
        return ADHandler.getSplashTrack();
    }

    /**
     * 退出游戏
     */
    public static void exitApp() {
        System.exit(0);
    }

    // 获取OpenId /UId
    public static String getOpenId() {
        // The "OpenId" answer is the channel id from ChannelId.
        return ChannelId.getChannelId();
    }

    public static void jumpLeisureSubject(JsonObject message) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                ChannelRegistry.getAdChannel().jumpLeisureSubject(message);
            }
        });
    }

    /**
     * 判断游戏是否存在
     */
    public static String checkAppInstalled(JsonObject msg) {
        // Throws if pkg_name is missing. Otherwise it logs the name and always answers False
        // ("0").
        Log.i("checkAppInstalled", "checkAppInstalled: " + msg.get("pkg_name").getAsString());
        return False;
    }

    /**
     * Short vibrations last 20 ms and long ones 300 ms. A missing service is skipped, and any
     * other failure is only printed.
     */
    public static void doVibrate(boolean isShort) {
        try {
            Vibrator vibrator = (Vibrator) SMApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                long time = isShort ? 20 : 300;
                vibrator.vibrate(time);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static String getDeviceId() {
        if (!hasPermissionsResult) {
            return "";
        }
        return DeviceIds.get();
    }

    public static String GetSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Forwards the uid to the extra channel as a login and tracks a "login" event. A missing uid
     * is caught and printed, so the script gets no error.
     */
    public static void onLogin(JsonObject message) {
        try {
            String openId = message.get("uid").getAsString();
            ChannelRegistry.getExtraChannel().onLogin(openId);
            ChannelRegistry.getExtraChannel().trackEvent("login");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public static void onRegister(JsonObject message) {
        try {
            String openId = message.get("uid").getAsString();
            ChannelRegistry.getExtraChannel().onRegister(openId);
            ChannelRegistry.getExtraChannel().trackEvent("register");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取app版本号
     */
    public static String getVersionCode() {
        // The version code, version name, debug flag and market below are fixed strings; nothing
        // is read from the package.
        return "94";
    }

    /**
     * 获取app版本名
     */
    public static String getVersionName() {
        return "1.6.40";
    }

    /**
     * 返回是否debug环境
     */
    public static String isDebug() {
        return "0";
    }

    /**
     * 获取渠道
     */
    public static String getMarket(JsonObject message) {
        return "xiaomi";
    }

    public static void goAppStore() {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the main thread because the AsyncTask is created and started there.
                new EvaluateAsyncTask(SMApplication.getInstance()).execute();
            }
        });
    }

    public static String isVerifyOpen() {
        return "1";
    }

    public static String isThirdVerify() {
        return "0";
    }

    /**
     * 弹出验证窗口
     */
    public static void showThirdVerify(JsonObject msg) {

        Log.i("m4399", "getPostMode6");
        // The builder is made before the asynchronous call, so the reply keeps the pid of this
        // request.
        DataBuilder builder = getPostMode(msg);
        ChannelRegistry.getLoginVerifier().prepareLogin(Cocos2dxActivity.getContext(), new ContextHooks.Callback() {
            @Override
            public void onResult(String s) {
                JSBridge.callCocosEvent(builder.add("code", 0).add("msg", s).build());
            }
        });
    }

    /**
     * 第三方登录
     */
    public static void showThirdLogin(final JsonObject msg) {
        Log.i("m4399", "getPostMode7");
        final DataBuilder builder = getPostMode(msg);
        ChannelRegistry.getLoginVerifier().login(Cocos2dxActivity.getContext(), new ContextHooks.Listener() {
            @Override
            public void onError(String s) {
                // Both outcomes add to the same builder. code 0 with loginResult false means
                // failure; code 200 carries the ids and whether the id changed.
                JSBridge.callCocosEvent(builder.add("code", 0).add("loginResult", false).build());
            }

            @Override
            public void onEvent(String openId, String uid, boolean changed) {
                JSBridge.callCocosEvent(builder.add("code", 200).add("loginResult", true).add("openId", openId).add("unionId", uid).add("hasIdChanged", changed).build());
            }
        });
    }

    public static void updateThirdVerify(JsonObject msg) {
        Log.i("m4399", "getPostMode8");
        final DataBuilder builder = getPostMode(msg);
        ChannelRegistry.getLoginVerifier().loginStub(Cocos2dxActivity.getContext(), new ContextHooks.Callback() {
            @Override
            public void onResult(String s) {
                JSBridge.callCocosEvent(builder.add("code", 0).add("msg", s).build());
            }
        });
    }

    public static void uploadUserInfo(JsonObject msg) {
        try {
            // The whole message is mapped onto UserInfo by field name. Parse or report failures
            // are only printed.
            UserInfo userInfo = new Gson().fromJson(msg, UserInfo.class);
            UserInfoReporter.report(userInfo);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the caller's "pid" and defaults to 0 when it is absent or not a number. For example
     * {"pid":7} gives a builder holding command 1 and pid 7, and callers add their own fields
     * before build().
     */
    private static DataBuilder getPostMode(JsonObject msg) {
        int pid = 0;
        try {
            if (msg.has(JSContacts.PidKey)) {
                pid = msg.get(JSContacts.PidKey).getAsInt();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Log.i("m4399", "getPostMode-------:" + Integer.toString(pid));
        return DataBuilder.builder().setCommand(JSContacts.NativeToCocosCall).add(JSContacts.PidKey, pid);
    }

    public static String getTDID() {
        return ChannelRegistry.getExtraChannel().getTDID();
    }


    public static void notification(JsonObject msg) {
        // A missing title throws before any notification is scheduled.
        String title = msg.get("title").getAsString();
        NotificationHandler.notifyAlarm2HourLater(title);
    }

    /**
     * TalkingData事件上报
     */
    public static void talkingDataEvent(int msg) {
        // Codes 1 to 9 map one-to-one onto EventStubChannel.onEvent1 to onEvent9. Any other value
        // does nothing.
        switch (msg) {
            case 1:
                EventStubChannel.onEvent1(Cocos2dxActivity.getContext());
                break;
            case 2:
                EventStubChannel.onEvent2(Cocos2dxActivity.getContext());
                break;
            case 3:
                EventStubChannel.onEvent3(Cocos2dxActivity.getContext());
                break;
            case 4:
                EventStubChannel.onEvent4(Cocos2dxActivity.getContext());
                break;
            case 5:
                EventStubChannel.onEvent5(Cocos2dxActivity.getContext());
                break;
            case 6:
                EventStubChannel.onEvent6(Cocos2dxActivity.getContext());
                break;
            case 7:
                EventStubChannel.onEvent7(Cocos2dxActivity.getContext());
                break;
            case 8:
                EventStubChannel.onEvent8(Cocos2dxActivity.getContext());
                break;
            case 9:
                EventStubChannel.onEvent9(Cocos2dxActivity.getContext());
                break;
        }
    }

    /**
     * 展示插屏广告事件追加
     */
    public static void trackInterstitial(String sceneId, int type, String networkName) {
        // Type follows the ad flow used above: 1 readiness check, 4 show start, 5 show success.
        // The network name is only logged.
        Logger.log("InterstitialTag", "sceneId = " + sceneId + "  type = " + type + " tag = " + networkName);
        String trackTag = String.format("interstitial_ads_%s_%d", sceneId, type);
        if (!TextUtils.isEmpty(networkName)) {
        }
    }

    /**
     * 展示开屏广告事件追加
     */
    public static void trackSplash(int type) {
        Logger.log("SplashTag", "type = " + type);
    }

    public static void trackUMNormal(JsonObject msg) {
        String sceneId = msg.get("scene_id").getAsString();
        String trackType = msg.get("track_type").getAsString();
        String trackPrefix = msg.get("track_prefix").getAsString();
    }

    /**
     * 展示视频广告事件追加
     */
    public static void trackVideoAd(String sceneId, int type) {
        // Type codes as used in this class: 1 readiness check, 2 button shown, 3 button clicked, 4
        // show start, 5 show success.
        Logger.log("VideoTag", "sceneId = " + sceneId + "  type = " + type);
    }

    /**
     * AF  玩家登录
     */
    public static void trackAFEventLogin(JsonObject msg) {
        String openId = msg.get("uid").getAsString();
        ChannelRegistry.getExtraChannel().onLogin(openId);
        ChannelRegistry.getExtraChannel().trackEvent("login");
    }


    /**
     * AF  开始游戏
     */
    public static void trackAFEventStartGame() {
        ChannelRegistry.getExtraChannel().trackEvent("start_game_td");
    }

    /**
     * AF  玩家达成合成等级 N
     */
    public static void trackAFEventAchieveLevel(JsonObject msg) {
        String sceneId = msg.get("level").getAsString();
        // For example level "12" tracks "merge_max_level_12".
        ChannelRegistry.getExtraChannel().trackEvent(String.format("merge_max_level_%s", sceneId));
    }

    /**
     * AF  广告播放
     */
    public static void trackAFEventAdPlay() {
        ChannelRegistry.getExtraChannel().trackEvent("ad_play");
    }

    public static void trackAFEventAdPlayAll(JsonObject msg) {
        // Tracks two events, a generic one and one per network; for example "x" tracks
        // "ad_play_all" and "ad_play_all_x".
        String networkName = msg.get("networkName").getAsString();
        ChannelRegistry.getExtraChannel().trackEvent("ad_play_all");
        ChannelRegistry.getExtraChannel().trackEvent(String.format("ad_play_all_%s", networkName));
    }

    /**
     * AF  玩家玩游戏超过 100s
     */
    public static void trackAFEventLength100() {
        ChannelRegistry.getExtraChannel().trackEvent("game_length_100");
    }

    /**
     * 安装游戏
     */
    public static void installApk(final JsonObject msg) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String mPath = msg.get("path").getAsString();
                    String mFileName = msg.get("file_name").getAsString();
                    // path and file_name are joined with no separator, so path must end with one:
                    // "/dir/" plus "a.apk" gives "/dir/a.apk". Failures are only printed.
                    ApkInstaller.install(Cocos2dxActivity.getContext(), mPath + mFileName);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void openOtherApp(final JsonObject msg) {
        // Read on the calling thread, so a missing pkg_name throws to the script's caller instead
        // of inside the posted task.
        final String pkgName = msg.get("pkg_name").getAsString();
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                Context context = Cocos2dxActivity.getContext();
                try {
                    // Packages without a launch intent are ignored silently.
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
                    if (launchIntent != null) {
                        context.startActivity(launchIntent);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static String GetInterNetworkName() {
        return interNetworkName;
    }


    public static String GetNetworkName() {
        return networkName;
    }

    public static void setIsChinaArea(JsonObject msg) {
        String area = msg.get("area").getAsString();
        // The match is exact and case-sensitive; any other value, including "china", sets false.
        isChinaArea = "China".equals(area);
    }


    public static String GetDeviceName() {
        return Build.MODEL;
    }

    /**
     * 更新资源
     */
    public static String InitObbAssets(JsonObject msg) {
        // The OBB path is built from the installed package, and userPath is where the archive is
        // unpacked. The answer is "1" only if unpacking finished.
        String objFilepath = getObbFilepath(); // 获取obb
        String userPath = msg.get("userPath").getAsString(); // 调用传入的userpath
        boolean isSuccess = false;
        if (objFilepath != null && objFilepath != "") {
            isSuccess = unzipFile(objFilepath, userPath);
        }
        Logger.log("=====InitObbAssets() isSuccess:   ", String.valueOf(isSuccess));

        return isSuccess ? "1" : "0";
    }

    /**
     * The path has the form <obbDir>/main.<versionCode>.<package>.obb; for example version 7 and
     * package "a.b" give "main.7.a.b.obb". If the package info cannot be found, it answers "".
     */
    public static String getObbFilepath() {
        String packageName = "";
        int versionCode = 0;
        try {
            packageName = SMApplication.getInstance().getPackageName();
            Logger.log("=====packageName:   ", packageName);
            versionCode = SMApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0).versionCode;
            Logger.log("=====versionCode:   ", String.valueOf(versionCode));
            Logger.log("=====getObbFilepath():   ", SMApplication.getInstance().getObbDir().getPath() + File.separator +
                    "main." + versionCode + "." + packageName + ".obb");

            return SMApplication.getInstance().getObbDir().getPath() + File.separator +
                    "main." + versionCode + "." + packageName + ".obb";

        } catch (PackageManager.NameNotFoundException e) {
            Logger.log("=====getObbFilepath() error", " ");
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Unpacks every entry of the archive under destination and creates folders as needed. It
     * returns false on a missing archive, a folder or file that cannot be created, or any
     * exception. The archive file is deleted only after a full success.
     */
    public static boolean unzipFile(String zipFile, String destination) {
        ZipInputStream zipInputStream = null;
        try {
            // 要解压的文件
            File zip = new File(zipFile);
            if (!zip.exists()) {
                Logger.log("=====unzipFile() ", "no zip file " + zipFile);

                return false;
            } else {
                //创建解压缩文件需要保存的文件夹
                File mUnzipDir = new File(destination);
                if (!mUnzipDir.exists()) {
                    if (!mUnzipDir.mkdirs()) {
                        Logger.log("=====unzipFile() ", "create unzip dir fail");

                        return false;
                    }
                }
            }

            //打开压缩文件
            InputStream inputStream = new FileInputStream(zip);

            zipInputStream = new ZipInputStream(inputStream);

            ZipEntry zipEntry = null;

            //读取一个进入点
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String zipEntryName = zipEntry.getName();
                File tempFile = null;
                Logger.log("=====entryName:  ", zipEntryName);

                if (zipEntry.isDirectory()) {//是目录
                    // Directory entries end in a separator, which is removed here: "res/img/"
                    // becomes "res/img".
                    zipEntryName = zipEntryName.substring(0, zipEntryName.length() - 1);
                    tempFile = new File(destination + File.separator + zipEntryName);//新建文件夹

                    if (!tempFile.exists()) {
                        if (!tempFile.mkdirs()) {
                            Logger.log("=====unzipFile() ", "create unzip sub dir fail " + tempFile.getName());

                            return false;

                        }
                    }
                } else {//不是目录

                    tempFile = new File(destination + File.separator + zipEntryName);//新建文件

                    Logger.log("=====subFile Path:  ",
                            destination + File.separator + zipEntryName);

                    File parentFile = tempFile.getParentFile();
                    if (parentFile == null) {
                        Logger.log("=====unzipFile() ",
                                "get sub file parent dir fail" + tempFile.getName());

                        return false;
                    } else {
                        String parentPath = parentFile.getPath();
                        Logger.log("=====parentPath:  ", parentPath);

                        File parentDir = new File(parentPath);
                        // A parent path that exists but is not a folder still goes to mkdirs,
                        // which then fails and aborts the unpack.
                        if (!parentDir.exists() || !parentDir.isDirectory()) {
                            Logger.log("=====unzipFile() ",
                                    "parentDir.exists() false");
                            if (!parentDir.mkdirs()) {
                                Logger.log("=====unzipFile() ",
                                        "create sub file parent dir fail" + tempFile.getName());

                                return false;
                            }
                        }
                    }

                    if (!tempFile.exists()) {
                        if (!tempFile.createNewFile()) {
                            Logger.log("=====unzipFile() ", "create sub file fail" + tempFile.getName());
                            return false;
                        }
                    } else {
                        Logger.log("=====unzipFile() ", "subFile.exists() == true  " + tempFile.getName());
                    }

                    // Opening the output stream truncates a file left by an earlier run, so
                    // existing files are overwritten. Reading stops at -1, the end of the current
                    // entry, not of the archive.
                    try (FileOutputStream fos = new FileOutputStream(tempFile)) {
                        //将压缩文件内容写入到这个文件中
                        int count;
                        byte[] buffer = new byte[1024];
                        while ((count = zipInputStream.read(buffer)) != -1) {
                            fos.write(buffer, 0, count);
                            fos.flush();
                        }
                    }
                }
            }
            // Closed here so the archive can be deleted. The finally block closes it again and
            // ignores any IOException.
            zipInputStream.close();
            zip.delete();
            return true;
        } catch (Exception e) {
            Logger.log("=====unzipFile() ", "unzipFile fail exception " + zipFile + " " + destination + "   " + e.toString());
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (zipInputStream != null) {
                    zipInputStream.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Unlike InitObbAssets, this hands the path to ObbHandler and lets its IOException reach the
     * caller.
     */
    public static void loadObbRes(final JsonObject msg) throws IOException {
        String path = msg.get("path").getAsString();
        ObbHandler.unZipObb(Cocos2dxActivity.getContext(), path);
    }

}
