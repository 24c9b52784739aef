/*
 * AES-encrypts and decrypts strings, using the bytes of a key string directly as the key and
 * Base64 text without line breaks as the ciphertext form. decryptToken and encryptToken get that
 * key string by passing a timestamp to TokenKeyUtil.deriveKey and lower-casing the result, so both
 * sides must use the same timestamp. Decrypt turns every failure into a null result, while Encrypt
 * throws the cipher's checked exceptions; both return null for a null key. printHexString is a
 * separate byte-to-hex helper.
 */
package com.garsavel.merchantassistant.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import security.TokenKeyUtil;

public class AesEcbUtils {

    public static String Decrypt(String sSrc, String sKey) {
        try {
            if (sKey == null) {
                System.out.print("Key为空null");
                return null;
            }
            // The key's UTF-8 byte length must be a valid AES size (16, 24 or 32), or cipher.init
            // throws and the outer catch returns null.
            byte[] raw = sKey.getBytes(StandardCharsets.UTF_8);

            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] encrypted1 = Base64.decode(sSrc, Base64.NO_WRAP);
            try {
                // A wrong key or damaged ciphertext usually fails here with a padding error, which
                // returns null.
                byte[] original = cipher.doFinal(encrypted1);
                String originalString = new String(original, StandardCharsets.UTF_8);
                return originalString;
            } catch (Exception e) {
                System.out.println(e);
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e);
            return null;
        }
    }

    /**
     * 加密
     */
    public static String Encrypt(String sSrc, String sKey) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (sKey == null) {
            System.out.print("Key为空null");
            return null;
        }
        // Key and plaintext bytes come from the platform default charset.
        byte[] raw = sKey.getBytes(Charset.defaultCharset());
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(sSrc.getBytes(Charset.defaultCharset()));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * 用由时间戳派生的密钥解密 token
     *
     * @param encryptToken
     * @param timestamp    时间戳
     */
    public static String decryptToken(String encryptToken, String timestamp) {

        // The lower-cased derived string becomes the AES key, so its byte length sets the key
        // size.
        String md5FiveEight = TokenKeyUtil.deriveKey(timestamp).toLowerCase();
        String originalString = Decrypt(encryptToken, md5FiveEight);
        return originalString;
    }

    public static String encryptToken(String originalToken, String timestamp) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        String md5FiveEight = TokenKeyUtil.deriveKey(timestamp).toLowerCase();
        String encryptResult = Encrypt(originalToken, md5FiveEight);
        return encryptResult;
    }


    /**
     * Runs decryptToken on a fixed sample token and timestamp and prints the result, which reads
     * "null" if decryption failed.
     */
    public static void main(String[] args) {
        String token = "6XzYFPyLpscuXAVjULtHKKzCVOFVUBj+6yv4IbUw0XLBYPE3hRYQZN9IhF/5Vr51";

        String timestamp = "1552891787319";
        String result = decryptToken(token, timestamp);
        System.out.println("解密后的字串是：" + result);
    }

    public static String printHexString(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF maps negative bytes to 0–255, and single digits are padded: byte
            // -1 gives "FF", byte 10 gives "0A".
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }
}
