/*
 * Shared numeric protocol between the game script and the native bridge. NativeToCocosCall marks
 * messages sent from native code to the script. PidKey carries the id of the request being
 * answered, and the Command constants number the requests the script can send.
 */
package com.mellenor.snakemerge.bridge;

public interface JSContacts {
    /**
     * Command value set on every reply built by JSBridgeHandler.getPostMode and on the startup
     * notice.
     */
    int NativeToCocosCall = 1;

    String PidKey = "pid"; //底层回调给cocos的pid,表示那个命令回调的
	
	
	/*
	 * cocos给native传递的命令
	 */

    String CommandKey = "command_key";
    /**
     * Request ids run from 1 to 63 with no gaps. A new command should take the next free number so
     * that no existing id is reused.
     */
    int CommandLoadVideoAd = 1;

    int CommandCheckVideoIsAdReady = 2;

    int CommandShowVideoAd = 3;

    int CommandShowVideoBt = 4;

    int CommandVideoBtClick = 5;

    int CommandCheckInterstitialIsReady = 6;

    int CommandShowInterstitialAd = 7;

    int CommandTrackNormal = 8;

    int CommandGetDeviceId = 9;

    int CommandGoAppStore = 10;

    int CommandShortVibrate = 11;

    int CommandLongVibrate = 12;

    int CommandTalkingDataEvent1 = 13;

    int CommandTalkingDataEvent2 = 14;

    int CommandTalkingDataEvent3 = 15;

    int CommandTalkingDataEvent4 = 16;

    int CommandNotification = 17;

    int CommandReportUserInfo = 18;

    int CommandGetMarket = 19;

    int CommandIsDebug = 20;

    int CommandAdSwitch = 21;

    int CommandTDID = 22;

    int CommandVersionName = 23;

    int CommandIsThirdVerify = 24;

    int CommandIsVerifyOpen = 25;

    int CommandShowVerify = 26;

    int CommandUpdateVerify = 27;

    int CommandShowSplash = 28;

    int CommandLogin = 29;

    int CommandGetSplashTrack = 30;

    int CommandTalkingDataEvent5 = 31;

    int CommandTalkingDataEvent6 = 32;

    int CommandGetVersionCode = 33;

    int CommandInstallApk = 34;

    int CommandADConfig = 35;

    int CommandJumpLeisureSubject = 36;

    int CommandSetIPArea = 37;

    int CommandGetCurLang = 38;

    int CommandGetCurCountry = 39;

    int CommandTrackAFEventAchieveLevel = 40;

    int CommandTrackAFEventAdPlay = 41;

    int CommandTrackAFEventAdPlayAll = 42;

    int CommandTrackAFEventStartGame = 43;
    int CommandTrackAFEventLogin = 44;


    // 退出程序
    int CommandExitApp = 45;

    //初始化资源
    int CommandInitObbAssets = 46;

    // event7
    int CommandTalkingDataEvent7 = 47;

    // event8
    int CommandTalkingDataEvent8 = 48;

    // event9
    int CommandTalkingDataEvent9 = 49;

    int CommandTrackAFEventLength100 = 50;
    //获取网络名
    int CommandGetNetworkName = 51;

    //获取网络名
    int CommandGetInterNetworkName = 52;

    // 判断应用是否安装
    int CommandCheckAppInstalled = 53;

    // 打开其他应用
    int CommandOpenOtherApp = 54;

    //获取openid
    int CommandGetOpenId = 55;

    //第三方登录
    int CommandThirdLogin = 56;

    //获取设备名
    int CommandGetDeviceName = 57;

    //获取系统版本号
    int CommandGetSystemVersion = 58;
    /**
     * The permission ids are listed in the order the startup flow uses them: request, result,
     * cancel, then SDK init.
     */
    int CommandRequestPermissions = 59;
    int CommandRequestPermissionsResult = 60;
    int CommandRequestCancelPermissions = 61;
    int CommandPlatformSdkInit = 62;
    int CommandRegister = 63;
}
