/*
 * A process-wide singleton that fans the game activity's lifecycle calls out to every registered
 * channel in registration order. onCreate remembers the activity until onDestroy, and register
 * uses it to replay onCreate for late channels. onBackPressed stops at the first channel that
 * consumes the key.
 */
package app.registry;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.sync.BaseChannel;

/**
 * The registered channels, each once, in registration order. The game activity's lifecycle is
 * relayed to each; a channel registered after the activity was created gets onCreate with it.
 */
public class LifecycleRegistry {
    private static final LifecycleRegistry instance = new LifecycleRegistry();
    /**
     * Copy-on-write: a channel may register or unregister during a dispatch loop, and the running
     * loop keeps iterating its own snapshot.
     */
    private final List<BaseChannel> channels = new CopyOnWriteArrayList<>();
    /**
     * Set by onCreate and cleared by onDestroy; non-null means the activity is alive.
     */
    private Activity activity;

    public static LifecycleRegistry getInstance() {
        return instance;
    }

    public void register(BaseChannel channel) {
        // contains compares with equals, so an equal channel is not added twice; null is ignored.
        if (channel == null || channels.contains(channel)) {
            return;
        }
        channels.add(channel);
        // A late channel gets only onCreate, not onStart or onResume, even when the activity has
        // already passed them.
        if (activity != null) {
            channel.onCreate(activity);
        }
    }

    public void unregister(BaseChannel channel) {
        // The removed channel is sent no onDestroy.
        channels.remove(channel);
    }

    public void onCreate(Activity activity) {
        this.activity = activity;
        for (BaseChannel channel : channels) {
            channel.onCreate(activity);
        }
    }

    public void onStart() {
        for (BaseChannel channel : channels) {
            channel.onStart();
        }
    }

    public void onResume() {
        for (BaseChannel channel : channels) {
            channel.onResume();
        }
    }

    public void onPause() {
        for (BaseChannel channel : channels) {
            channel.onPause();
        }
    }

    public void onStop() {
        for (BaseChannel channel : channels) {
            channel.onStop();
        }
    }

    public void onRestart() {
        for (BaseChannel channel : channels) {
            channel.onRestart();
        }
    }

    public void onDestroy() {
        for (BaseChannel channel : channels) {
            channel.onDestroy();
        }
        // Cleared after dispatch, so later registrations are not handed the destroyed activity.
        activity = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BaseChannel channel : channels) {
            channel.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * True when a channel consumed the back key; the channels after it are not asked.
     */
    public boolean onBackPressed() {
        for (BaseChannel channel : channels) {
            // Registration order decides which channel sees the key first.
            if (channel.onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
