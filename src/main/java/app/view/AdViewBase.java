/*
 * Abstract FrameLayout base constructed with a null Context; declares STATE_NONE as 0.
 */
package app.view;

import android.widget.FrameLayout;

public abstract class AdViewBase extends FrameLayout {
    public static final int STATE_NONE = 0;

    protected AdViewBase() {
        super(null);
    }
}
