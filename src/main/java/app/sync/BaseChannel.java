/*
 * Empty lifecycle and event hooks for channels, driven by LifecycleRegistry; subclasses override
 * the ones they need. Only onCreate and init do anything: onCreate stores the activity, and init
 * forwards to onApplicationInit.
 */
package app.sync;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;

/**
 * Base of the channels. The hooks do nothing unless a channel overrides them; onCreate keeps the
 * game activity for getActivity.
 */
public abstract class BaseChannel {
    /**
     * Null until onCreate; a subclass that overrides onCreate must call super, or getActivity
     * stays null.
     */
    private Activity activity;

    public void onCreate(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Runs onApplicationInit with the application of the given context.
     */
    public void init(Context context) {
        // The application context must be an Application, or the cast throws; onAppAttach is not
        // called from here.
        onApplicationInit((Application) context.getApplicationContext());
    }

    public void onApplicationInit(Application application) {
    }

    public void onAppAttach(Application application) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * True when the channel consumed the back key.
     */
    public boolean onBackPressed() {
        // False lets LifecycleRegistry go on to ask the next channel.
        return false;
    }

    public void jumpLeisureSubject(JsonObject message) {
    }

    public void onLogin(String openId) {
    }

    public void onRegister(String openId) {
    }

    public void trackEvent(String event) {
    }

    public String getTDID() {
        return "";
    }
}
