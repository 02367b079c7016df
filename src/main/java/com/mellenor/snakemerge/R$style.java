/*
 * Holds the integer resource ID of the APPTheme style.
 */
package com.mellenor.snakemerge;

public final class R$style {
    private R$style() {}

    public static int APPTheme = 2131558400;
}
