/*
 * A setting channel that does nothing. Its lifecycle hooks add nothing to AbstractSetting, the key
 * and value setters discard their input, and getValue always returns an empty string.
 */
package app.sdk;

import android.app.Application;
import android.content.Context;

import app.sync.AbstractSetting;

public class EventStubChannel extends AbstractSetting {
    public EventStubChannel() {
    }

    @Override
    public void onApplicationInit(Application application) {
    }

    @Override
    public void onAppAttach(Application application) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setKey(String key) {
    }

    @Override
    public void setValue(String value) {
    }

    @Override
    public String getValue() {
        return "";
    }

    /**
     * The nine event hooks accept a context and ignore it, so calling them has no effect.
     */
    public static void onEvent1(Context context) {
    }

    public static void onEvent2(Context context) {
    }

    public static void onEvent3(Context context) {
    }

    public static void onEvent4(Context context) {
    }

    public static void onEvent5(Context context) {
    }

    public static void onEvent6(Context context) {
    }

    public static void onEvent7(Context context) {
    }

    public static void onEvent8(Context context) {
    }

    public static void onEvent9(Context context) {
    }
}
