package com.mellenor.snakemerge.lifecycle;

import android.app.Activity;

/**
 * Base of the app's own screens outside the game. It relays nothing to the channels, which follow
 * the game activity only.
 */
public abstract class BaseActivity extends Activity {
}
