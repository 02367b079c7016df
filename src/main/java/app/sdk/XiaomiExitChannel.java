package app.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;

import app.registry.LifecycleRegistry;

public class XiaomiExitChannel extends BaseSdkChannel {
    private boolean initialized = false;
    private boolean paymentChecked = false;

    public XiaomiExitChannel() {
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
    }

    @Override
    public void onApplicationInit(Application application) {
        LifecycleRegistry.getInstance().register(this);

        // initialized becomes true only if setNeedCheckPayment does not throw. Any Throwable is
        // printed, and startup continues.
        try {
            this.paymentChecked = false;
            this.initialized = false;
            MiCommplatform.setNeedCheckPayment(false);
            this.initialized = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onBackPressed() {
        try {
            // Returns true, consuming the back press, once the exit dialog is asked for. The process
            // is killed only when the exit result is 10001; any other result keeps it running.
            MiCommplatform.getInstance().miAppExit(this.getActivity(), new OnExitListner() {
                @Override
                public void onExit(int result) {
                    if (result == 10001) {
                        Process.killProcess(Process.myPid());
                    }

                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            // No exit dialog: the back press goes on to the activity.
            return false;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LifecycleRegistry.getInstance().unregister(this);
    }
}
