/*
 * Process-wide fan-out of Activity lifecycle events. getInstance returns one shared dispatcher,
 * and each listener registers once. Each stage callback records the stage in state, then forwards
 * it to every registered listener in registration order. The list is copy-on-write, so a listener
 * may add or remove listeners during a dispatch without ConcurrentModificationException, while the
 * running loop keeps iterating its snapshot.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Intent;

import com.talvavia.framework.LifeCycleEnum;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleDispatcher implements LifecycleListener {
    private List<LifecycleListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Holds the last stage forwarded; it is ON_NONE before any event.
     */
    private LifeCycleEnum state = LifeCycleEnum.ON_NONE;

    /**
     * The holder is initialised on the first getInstance call, giving a lazy singleton that the
     * JVM's class-initialisation locking creates only once.
     */
    private abstract static class InstanceHolder {
        private static final LifecycleDispatcher INSTANCE = new LifecycleDispatcher();

    }

    public static LifecycleDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Null listeners and listeners already present, compared by equals, are ignored, so
     * registering twice still gives one call per event.
     */
    public void addListener(LifecycleListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * Removing a null or absent listener does nothing.
     */
    public void removeListener(LifecycleListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onCreate(Activity activity) {
        state = LifeCycleEnum.ON_CREATE;
        for (LifecycleListener listener : listeners) {
            listener.onCreate(activity);
        }
    }

    @Override
    public void onStart(Activity activity) {
        state = LifeCycleEnum.ON_START;
        for (LifecycleListener listener : listeners) {
            listener.onStart(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        state = LifeCycleEnum.ON_RESUME;
        for (LifecycleListener listener : listeners) {
            listener.onResume(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        state = LifeCycleEnum.ON_PAUSE;
        for (LifecycleListener listener : listeners) {
            listener.onPause(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        state = LifeCycleEnum.ON_STOP;
        for (LifecycleListener listener : listeners) {
            listener.onStop(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        state = LifeCycleEnum.ON_DESTROY;
        for (LifecycleListener listener : listeners) {
            listener.onDestroy(activity);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        state = LifeCycleEnum.ON_RESTART;
        for (LifecycleListener listener : listeners) {
            listener.onRestart(activity);
        }
    }

    /**
     * Unlike the stage callbacks, this leaves state unchanged.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (LifecycleListener listener : listeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

}
