/*
 * Names three xml entry identifiers, 0x7f0f0000 to 0x7f0f0002, as mutable static ints.
 */
package com.talvavia.libmimo;

public final class R$xml {
    private R$xml() {
    }

    public static int file_paths = 0x7f0f0000;
    public static int gdt_file_path = 0x7f0f0001;
    public static int mimo_file_paths = 0x7f0f0002;
}
