/*
 * Turns a timestamp into a 16-character key string through MD5, so the same timestamp always gives
 * the same key.
 */
package security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Derives the AES key for a token from its timestamp: the MD5 of the timestamp in hex, 16
 * characters (from index 8 to 24), which makes a 128-bit key.
 */
public final class TokenKeyUtil {

    private TokenKeyUtil() {
    }

    public static String deriveKey(String timestamp) {
        try {
            // String.valueOf turns a null timestamp into the text "null", which is then hashed
            // like any other value.
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(String.valueOf(timestamp).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02X writes each byte as two upper-case hex digits, so the 16-byte digest
                // becomes 32 characters.
                hex.append(String.format("%02X", b & 0xff));
            }
            // Characters 8 to 23 are the hex of digest bytes 4 to 11.
            return hex.substring(8, 24);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
