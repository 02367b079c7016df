/*
 * Singleton channel that joins the app lifecycle to ad setup. At application init it registers
 * itself with LifecycleRegistry. After that, each activity lifecycle call is forwarded to
 * LifecycleDispatcher with the current activity. initAd runs two stages. First, AdEventRouter.init
 * loads the ad config. Then, in its InitCallback, ADInject's "asyncMimoNewInit" is called by name.
 * Only a successful result attaches the interstitial and video managers to the activity. onDestroy
 * unregisters the channel and detaches both managers.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import utils.Logger;
import app.core.ReflectionInvoker;
import app.lifecycle.LifecycleDispatcher;
import app.lifecycle.LifecycleFlags;
import app.registry.LifecycleRegistry;
import app.sync.AsyncInitCallback;
import app.sync.BaseChannel;
import app.sync.InitCallback;

import com.mellenor.snakemerge.SMApplication;
import com.mellenor.snakemerge.advertise.ADInject;
import com.mellenor.snakemerge.advertise.entity.ADParamConfig;

public class AdImpl extends BaseChannel {
    private boolean initialized = false;

    public static AdImpl getInstance() {
        return InstanceHolder.get();
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        LifecycleDispatcher.getInstance().onCreate(this.getActivity());
    }

    @Override
    public void onApplicationInit(Application application) {
        LifecycleRegistry.getInstance().register(this);
        LifecycleFlags.setEnabled(true);
    }

    public void initAd(final Activity activity, ADParamConfig config) {
        // Stops setup from being started twice. The flag is set once init has been called, not
        // when the async stage reports success, so any later call returns here whatever the
        // outcome.
        if (this.initialized) {
            return;
        }

        Logger.log("ADImpl", "initAD 11");
        AdEventRouter.getInstance().init(SMApplication.getInstance(), config, new InitCallback() {

            @Override
            public void onInit() {

                Logger.log("ADImpl", "initAD::xiaomi::IAdConfigInitCallback");

                // Called through ReflectionInvoker with no target object. It passes the activity's
                // application and a callback that receives a single success flag.
                ReflectionInvoker.invoke(null, ADInject.class, "asyncMimoNewInit", activity.getApplication(), new AsyncInitCallback() {

                    @Override
                    public void onInitResult(boolean isSuccess) {
                        if (isSuccess) {
                            Logger.log("ADImpl", "initAD::xiaomi::IAdConfigInitCallback::IAsyncMimoNewInitCallback::success");
                            // Interstitial setup comes first, then video. Both use the activity
                            // captured when initAd was called, not the one current when the
                            // callback fires.
                            AdHelper.initInterstitial(activity);
                            AdHelper.initVideo(activity);
                        } else {
                            Logger.log("ADImpl", "initAD::xiaomi::IAdConfigInitCallback::IAsyncMimoNewInitCallback::fail");
                        }

                    }

                });

            }


        });
        this.initialized = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LifecycleDispatcher.getInstance().onActivityResult(this.getActivity(), requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The lifecycle dispatcher hears of the destroy before the channel unregisters itself.
        // After that, both ad managers detach from the same activity.
        super.onDestroy();
        LifecycleDispatcher.getInstance().onDestroy(this.getActivity());
        LifecycleRegistry.getInstance().unregister(this);
        AdHelper.destroyInterstitial(this.getActivity());
        AdHelper.destroyVideo(this.getActivity());
    }

    @Override
    public void onPause() {
        LifecycleDispatcher.getInstance().onPause(this.getActivity());
    }

    @Override
    public void onRestart() {
        LifecycleDispatcher.getInstance().onRestart(this.getActivity());
    }

    @Override
    public void onResume() {
        LifecycleDispatcher.getInstance().onResume(this.getActivity());
    }

    @Override
    public void onStart() {
        LifecycleDispatcher.getInstance().onStart(this.getActivity());
    }

    @Override
    public void onStop() {
        LifecycleDispatcher.getInstance().onStop(this.getActivity());
    }

    private abstract static class InstanceHolder {
        private static final AdImpl instance = new AdImpl();

        static AdImpl get() {
            return instance;
        }
    }
}
