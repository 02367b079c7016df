/*
 * Holds the integer resource ID of the start_icon_layout layout.
 */
package com.mellenor.snakemerge;

public final class R$layout {
    private R$layout() {}

    public static int start_icon_layout = 2131361950;
}
