/* Stand-in for the Gprinter SDK (not served): byte helpers. */
package com.gprinter.command;

import java.util.Vector;

public class GpUtils {

    /** Copies a command vector into a byte array. */
    public static byte[] ByteTo_byte(Vector<Byte> vector) {
        byte[] bytes = new byte[vector.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = vector.get(i);
        }
        return bytes;
    }
}
