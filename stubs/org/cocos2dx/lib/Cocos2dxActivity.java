package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the Cocos2d-x engine's activity (a game engine, not rebuilt here): a plain frame
 * for the game view, the running instance, and the GL thread played by the main looper.
 */
public class Cocos2dxActivity extends Activity {
    private static Cocos2dxActivity sActivity;
    private final Handler glHandler = new Handler(Looper.getMainLooper());
    private FrameLayout frameLayout;
    private boolean delayInitDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;
        // Unlike the engine's onCreate, no native library is loaded and no GL surface view is
        // made; the content is only an empty frame.
        frameLayout = new FrameLayout(this);
        setContentView(frameLayout);
    }

    public static Context getContext() {
        return sActivity;
    }

    public static Cocos2dxActivity getActivity() {
        return sActivity;
    }

    public void runOnGLThread(Runnable runnable) {
        glHandler.post(runnable);
    }

    /**
     * Adds the view over the game view.
     */
    public void addView(View view) {
        frameLayout.addView(view);
    }

    /**
     * The engine's deferred start; here it only records that it ran.
     */
    public void delayInit() {
        delayInitDone = true;
    }

    public boolean isDelayInitDone() {
        return delayInitDone;
    }
}
