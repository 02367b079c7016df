/*
 * Application entry that publishes itself as a static instance, then runs AdLaunchChannel's
 * application init and injects the splash.
 */
package com.mellenor.snakemerge;

import android.app.Application;

import com.mellenor.snakemerge.advertise.ADInject;

import app.sdk.AdLaunchChannel;

/**
 * The application: starts the launch channel (crash reporting, AdImpl) and registers the splash
 * unit that SplashActivity shows.
 */
public class SMApplication extends Application {
    private static SMApplication instance;

    public static SMApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the channel and splash run, so anything they reach through getInstance sees
        // it; before onCreate, getInstance returns null.
        instance = this;
        new AdLaunchChannel().onApplicationInit(this);
        ADInject.injectSplash(this);
    }
}
