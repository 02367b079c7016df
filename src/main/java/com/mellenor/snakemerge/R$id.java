/*
 * Holds the integer resource ID of the start_icon_image view.
 */
package com.mellenor.snakemerge;

public final class R$id {
    private R$id() {}

    public static int start_icon_image = 2131165752;
}
