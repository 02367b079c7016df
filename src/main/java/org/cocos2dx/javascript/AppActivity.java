/*
 * Forwards each lifecycle callback to the LifecycleRegistry singleton, always after the
 * Cocos2dxActivity superclass has run its own handling. Registered channels therefore see the
 * game's state changes in step with the activity. The back key goes to the registry first and
 * reaches the default handling only when no channel takes it. Permission results carrying this
 * activity's request code are relayed to JSBridgeHandler.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.mellenor.snakemerge.bridge.JSBridgeHandler;

import org.cocos2dx.lib.Cocos2dxActivity;

import app.registry.LifecycleRegistry;

/**
 * The game screen. Its lifecycle goes to the registered channels, which also get the back key
 * first.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Results are relayed only when they carry this code; results for any other code go no further
     * than super.
     */
    private static final int PERMISSIONS_REQUEST = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing the activity lets the registry hand it to channels, including ones registered
        // later, as LifecycleRegistryTest checks.
        LifecycleRegistry.getInstance().onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LifecycleRegistry.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LifecycleRegistry.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LifecycleRegistry.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LifecycleRegistry.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LifecycleRegistry.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LifecycleRegistry.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LifecycleRegistry.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A true return means a channel consumed the key, so super is skipped and the activity
        // does not finish.
        if (!LifecycleRegistry.getInstance().onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * The answer to JSBridgeHandler.requestPermissions goes on whether or not it was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST) {
            JSBridgeHandler.requestPermissionsResult();
        }
    }
}
