// Stand-in for the Niimbot label-printer SDK (com.niimbot.printsdk.minilzo.Minilzo): packs data as an
// LZO1X stream. It stores the data as one literal run (no matches), which any LZO1X decoder reads back.
package com.niimbot.printsdk.minilzo;

import java.io.ByteArrayOutputStream;

public final class Minilzo {
    private Minilzo() {
    }

    public static byte[] compress(byte[] data, int length) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(length + 16);
        // No matches are sought, so output always grows: 100 bytes give 104 (header byte 117, the
        // data, three end bytes).
        if (length > 0 && length <= 238) {
            out.write(length + 17);
        } else if (length > 238) {
            int rest = length - 18;
            out.write(0);
            while (rest > 255) {
                out.write(0);
                rest -= 255;
            }
            out.write(rest);
        }
        out.write(data, 0, length);
        // end of stream
        out.write(0x11);
        out.write(0);
        out.write(0);
        return out.toByteArray();
    }
}
