/*
 * Holds the integer resource ID of the sm_app_name string.
 */
package com.mellenor.snakemerge;

public final class R$string {
    private R$string() {}

    public static int sm_app_name = 2131492957;
}
