/*
 * Hashes strings and files with MD5 and renders the 16-byte digest as hex. Each public call builds
 * its own MessageDigest through newDigest and finishes through toHex.
 */
package cn.calmebex.yoyocore.download;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 as 32 lowercase hex digits, of a string's UTF-8 bytes or of a file's content.
 */
public final class Md5Util {

    private Md5Util() {
    }

    /**
     * A null text throws NullPointerException at getBytes.
     */
    public static String get(String text) {
        // A new digest per call, so calls on different threads share no state.
        MessageDigest digest = newDigest();
        digest.update(text.getBytes(StandardCharsets.UTF_8));
        return toHex(digest.digest());
    }

    /**
     * An unreadable or missing file gives an empty string, which matches no expected checksum.
     */
    public static String get(File file) {
        MessageDigest digest = newDigest();
        // Reads in 8 KB chunks, so a large file never sits whole in memory; try-with-resources
        // closes the stream on every path.
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        } catch (IOException e) {
            // A read error halfway through also lands here, and the partial digest is dropped.
            return "";
        }
        return toHex(digest.digest());
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff lifts the signed byte to 0..255 first: byte -1 becomes 255 and
            // prints as "ff", so every byte gives exactly two digits.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
