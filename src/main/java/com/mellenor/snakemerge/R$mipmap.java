/*
 * Holds the integer resource ID of the ic_launcher mipmap.
 */
package com.mellenor.snakemerge;

public final class R$mipmap {
    private R$mipmap() {}

    public static int ic_launcher = 2131427328;
}
