/*
 * Holds one global, mutable switch that stays false until setEnabled changes it.
 */
package app.lifecycle;

public abstract class LifecycleFlags {
    public static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        LifecycleFlags.enabled = enabled;
    }
}
