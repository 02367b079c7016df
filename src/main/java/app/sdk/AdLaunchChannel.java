/*
 * Launch channel that registers itself with LifecycleRegistry, then sets up crash reporting. Only
 * after that does it forward application init to the AdImpl singleton, which registers itself as
 * well. On destroy, this channel unregisters only itself.
 */
package app.sdk;

import android.app.Activity;
import android.app.Application;

import com.mellenor.snakemerge.SMApplication;

import app.ads2.AdImpl;
import app.crash.CrashReporter;
import app.registry.LifecycleRegistry;
import app.sync.BaseChannel;

public class AdLaunchChannel extends BaseChannel {
    public AdLaunchChannel() {
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
    }

    @Override
    public void onApplicationInit(Application application) {
        LifecycleRegistry.getInstance().register(this);
        CrashReporter.init();
        AdImpl.getInstance().onApplicationInit(SMApplication.getInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LifecycleRegistry.getInstance().unregister(this);
    }
}
