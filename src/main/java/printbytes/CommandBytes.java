/*
 * The vector is copied element by element into an array of the same size. Every element must be a
 * non-null Byte, or the unboxing cast throws.
 */
package printbytes;

import java.util.Vector;

/**
 * The bytes of a printer command buffer, ready to send.
 */
public final class CommandBytes {

    private CommandBytes() {
    }

    public static byte[] of(Vector<?> commands) {
        byte[] out = new byte[commands.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = (Byte) commands.get(i);
        }
        return out;
    }
}
