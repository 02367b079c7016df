/*
 * Activity lifecycle stages, plus ON_NONE as a value outside them.
 */
package com.talvavia.framework;

public enum LifeCycleEnum {
    ON_NONE, ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_RESTART
}
