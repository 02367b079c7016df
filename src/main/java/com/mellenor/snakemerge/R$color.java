/*
 * Holds the integer resource ID of the white colour resource.
 */
package com.mellenor.snakemerge;

public final class R$color {
    private R$color() {}

    public static int white = 2130968787;
}
