/*
 * Base for ContextHooks login verifiers. Its prepareLogin does nothing, and subclasses supply the
 * other hooks.
 */
package app.sdk;

import android.content.Context;

import app.sync.ContextHooks;

public abstract class BaseVerifier implements ContextHooks {
    public BaseVerifier() {
    }

    @Override
    public void prepareLogin(Context context, Callback callback) {
    }
}
