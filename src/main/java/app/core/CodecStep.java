package app.core;

import androidx.compose.foundation.lazy.layout.f0_2;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Byte transform step selected by {@code mode}:
 *
 * <ul>
 *   <li>0 — returns the input unchanged
 *   <li>1 — decodes the bytes to text, appends "||1" and encodes it again
 *   <li>2 — converts via {@link FileNames#encode(byte[])} and encodes the resulting text
 *   <li>3 — unpacks via {@link ByteCodec#unpack(byte[])}, empty on failure
 *   <li>default — converts via {@link FileNames#decode(byte[])}
 * </ul>
 */
public final class CodecStep extends f0_2 {
    /**
     * Any value outside 0–3, including negatives, takes the default branch.
     */
    public final int mode;

    public CodecStep(int mode) {
        super(3, false);
        this.mode = mode;
    }

    public CodecStep(f0_2 inner, int mode) {
        super(inner, 3);
        this.mode = mode;
    }

    @Override
    public final byte[] p0(byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        switch (mode) {
            case 0:
                // Mode 0 reaches the final return and hands back the same array instance.
                break;
            case 1:
                // Example: text "abc" becomes "abc||1" before being encoded back to bytes.
                return ByteCodec.stringToBytes(ByteCodec.bytesToString(data).concat("||1"));
            case 2:
                String encoded = null;
                try { encoded = FileNames.encode(data); } catch (Throwable t) { t.printStackTrace(); }
                return ByteCodec.stringToBytes(encoded);
            case 3:
                byte[] decoded = null;
                // Any Throwable from unpack becomes an empty array here instead of propagating to
                // the caller.
                try { decoded = ByteCodec.unpack(data); } catch (Throwable t) { t.printStackTrace(); decoded = new byte[0]; }
                return decoded;
            default:
                return FileNames.decode(data);
        }
        return data;
    }
}
