/*
 * Static helpers that keep the last splash code in the private sm_ad preferences and report
 * whether a video must load while showing.
 */
package com.mellenor.snakemerge.bridge.handler;

import android.content.Context;
import android.content.SharedPreferences;

import com.mellenor.snakemerge.SMApplication;

/**
 * Splash tracking kept in the app's preferences, and the video reload rule.
 */
public abstract class ADHandler {
    private static final String PREFS = "sm_ad";
    private static final String SPLASH_TRACK = "splash_track";

    private static SharedPreferences prefs() {
        // Needs SMApplication.onCreate to have run, since it reads the static instance.
        return SMApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveSplashData(int code) {
        // Each call overwrites the previous code and stores it as text: saveSplashData(5) makes
        // getSplashTrack return "5". apply writes to disk in the background.
        prefs().edit().putString(SPLASH_TRACK, String.valueOf(code)).apply();
    }

    /**
     * The latest splash code, or "" before any.
     */
    public static String getSplashTrack() {
        return prefs().getString(SPLASH_TRACK, "");
    }

    /**
     * False: RewardVideoWrapper loads the next video when one closes, and a load while one plays
     * would destroy the ad on screen.
     */
    public static boolean needLoadVideoWhenShow() {
        return false;
    }
}
