/*
 * Holds the integer resource IDs of the fade_in and fade_out animations.
 */
package com.mellenor.snakemerge;

public final class R$anim {
    private R$anim() {}

    public static int fade_in = 2130771994;
    public static int fade_out = 2130771995;
}
