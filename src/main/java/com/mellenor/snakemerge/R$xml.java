/*
 * Holds resource IDs of the network security config and file-paths XML.
 */
package com.mellenor.snakemerge;

public final class R$xml {
    private R$xml() {}

    public static int network_security_config = 2131689475;
    public static int sm_file_paths = 2131689476;
}
