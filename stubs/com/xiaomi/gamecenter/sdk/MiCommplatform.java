package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

/**
 * Stand-in for the Xiaomi game-center SDK (a sign-in service, not rebuilt here). Login signs in a
 * local account kept on the device, answering later on the main looper; the exit dialog is a plain
 * two-button dialog.
 */
public class MiCommplatform {
    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_NOT_AGREED = -102;
    public static final int LOGIN_EXECUTING = -18006;
    public static final int EXIT_CONFIRM = 10001;
    public static final int EXIT_CANCEL = 10002;
    public static final long LOGIN_MILLIS = 1000L;
    private static final MiCommplatform instance = new MiCommplatform();
    private static boolean needCheckPayment = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean userAgreed = false;
    private boolean loginPending = false;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public static void setNeedCheckPayment(boolean need) {
        needCheckPayment = need;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    /**
     * Login never reaches a server: after a fixed second it returns a uid kept in this app's own
     * preferences and a fresh random session id, whereas the Xiaomi game-center SDK signs the
     * player in with a Xiaomi account.
     */
    public void miLogin(final Activity activity, final OnLoginProcessListener listener) {
        if (loginPending || !userAgreed) {
            final int code = loginPending ? LOGIN_EXECUTING : LOGIN_NOT_AGREED;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.finishLoginProcess(code, null);
                }
            });
            return;
        }
        loginPending = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loginPending = false;
                listener.finishLoginProcess(LOGIN_SUCCESS, new MiAccountInfo(localUid(activity), UUID.randomUUID().toString()));
            }
        }, LOGIN_MILLIS);
    }

    /**
     * The device's local account, made at its first sign-in.
     */
    private static String localUid(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("mi_account", Activity.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits() % 1000000000000L));
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit(EXIT_CONFIRM);
                    }
                })
                .setNegativeButton("Stay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit(EXIT_CANCEL);
                    }
                })
                .show();
    }
}
