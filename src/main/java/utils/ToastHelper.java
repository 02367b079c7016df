/*
 * Posts through MainThreadPoster a runnable that makes a short toast with the application instance
 * as context, so no activity reference is needed.
 */
package utils;

import android.widget.Toast;

import com.mellenor.snakemerge.SMApplication;

/**
 * Short toasts, shown on the main thread whatever thread asks.
 */
public abstract class ToastHelper {
    public static void show(final String text) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SMApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
