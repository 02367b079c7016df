/*
 * Holds the integer resource ID of the start_icon_talvavia drawable.
 */
package com.mellenor.snakemerge;

public final class R$drawable {
    private R$drawable() {}

    public static int start_icon_talvavia = 2131099992;
}
