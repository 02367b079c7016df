/*
 * Builds a market: details intent for this package and starts it.
 */
package com.mellenor.snakemerge.bridge.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in the phone's store.
 */
public class EvaluateAsyncTask {
    private final Context context;

    public EvaluateAsyncTask(Context context) {
        // Keeps the application context, so no activity is held.
        this.context = context.getApplicationContext();
    }

    public void execute() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // The flag is required when starting an activity from a non-activity context;
        // startActivity throws if no app handles market: links.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
