/*
 * Generates RSA key pairs, converts between Base64 key strings and key objects, and encrypts,
 * decrypts and signs strings with them. Each String-key method decodes its key through
 * getPublicKey or getPrivateKey (X.509 bytes for public, PKCS#8 for private) and delegates to the
 * key-object overload that does the cipher work. Ciphertext and signatures travel as NO_WRAP
 * Base64 text and plaintext as UTF-8 bytes, so an encrypt method's output feeds straight into its
 * matching decrypt method. The nested KeyStore is a plain holder for two encoded key strings, not
 * java.security.KeyStore.
 */
package com.garsavel.merchantassistant.util.algorithm;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 非对称加密RSA
 */
public class RSAUtil {

  /**
   * These names are mutable statics read on every call, so reassigning one changes every later
   * key, cipher or signature this class produces.
   */
  public static String RSA_ALGORITHM = "RSA";
  /**
   * Used only by the public-encrypt/private-decrypt pair; PKCS#1 v1.5 padding caps one call at key
   * size in bytes minus 11, e.g. 117 UTF-8 bytes for a 1024-bit key, and longer input throws
   * IllegalBlockSizeException.
   */
  public static String RSA_ECB_ALGORITHM = "RSA/ECB/PKCS1Padding";
  public static String SIGNATURE_ALGORITHM = "MD5withRSA";
  public static String UTF8 = "UTF-8";

  /**
   * 创建一个KeyStore包含一个公钥和一个私钥. 且被 Base64 编码.
   */
  public static KeyStore createKeys() throws NoSuchAlgorithmException {
    KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(RSA_ALGORITHM);
    // 1024-bit modulus; each call yields a fresh pair unrelated to any earlier one.
    keyPairGen.initialize(1024);
    KeyPair keyPair = keyPairGen.generateKeyPair();
    RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
    RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
    KeyStore keyStore = new KeyStore();
    // getEncoded gives X.509 bytes for the public key and PKCS#8 bytes for the private key,
    // exactly the formats getPublicKey and getPrivateKey parse, so these strings round-trip
    // through them.
    keyStore.setPublicKey(Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP));
    keyStore.setPrivateKey(Base64.encodeToString(privateKey.getEncoded(), Base64.NO_WRAP));
    return keyStore;
  }

  /**
   * 用RSA对字符串进行加密.
   * @param data 需要加密的字符串.
   * @param key Base64 编码的公钥
   */
  public static String encryptByPublicKey(String data, String key)
      throws UnsupportedEncodingException, InvalidKeyException,
      NoSuchAlgorithmException, InvalidKeySpecException,
      BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    // Malformed Base64 or key bytes fail inside getPublicKey, before any Cipher is created.
    return encryptByPublicKey(data, getPublicKey(key));
  }

  /**
   * 用RSA解密一个已加密的字符串.
   * @param data 需要解密的字符串
   * @param key Base64 编码的私钥
   */
  public static String decryptByPrivateKey(String data, String key)
      throws UnsupportedEncodingException, InvalidKeyException,
      NoSuchAlgorithmException, InvalidKeySpecException,
      BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    return decryptByPrivateKey(data, getPrivateKey(key));
  }

  /**
   * 用RSA对字符串进行加密.
   * @param data 需要加密的字符串
   * @param key Base64 编码的私钥
   */
  public static String encryptByPrivateKey(String data, String key)
      throws UnsupportedEncodingException, InvalidKeyException,
      NoSuchAlgorithmException, InvalidKeySpecException,
      BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    return encryptByPrivateKey(data, getPrivateKey(key));
  }

  /**
   * 用RSA解密一个已加密的字符串.
   * @param data 需要解密的字符串
   * @param key Base64 编码的公钥
   */
  public static String decryptByPublicKey(String data, String key)
      throws UnsupportedEncodingException, InvalidKeyException,
      NoSuchAlgorithmException, InvalidKeySpecException,
      BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    return decryptByPublicKey(data, getPublicKey(key));
  }

  /**
   * 用RSA对字符串添加数字签名，使用 MD5 摘要算法.
   *
   * @param data 需要签名的字符串
   * @param key Base64 编码的私钥
   * @return Base64 编码的签名，失败时为空字符串
   */
  public static String signature(String data, String key) {
    // Any exception from key parsing through signing is only printed, leaving this initial value
    // as the result.
    String ret = "";
    try {
      RSAPrivateKey pk = getPrivateKey(key);
      // The parsed key goes through its PKCS#8 encoding and a KeyFactory again to obtain the
      // PrivateKey passed to initSign.
      byte[] keyBytes = pk.getEncoded();
      PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
      KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
      PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
      Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
      signature.initSign(privateKey);
      // getBytes() here uses the platform default charset rather than the explicit UTF-8 of the
      // cipher methods; on Android that default is UTF-8.
      signature.update(data.getBytes());
      // NO_WRAP keeps the signature on one line with no newline characters.
      ret = Base64.encodeToString(signature.sign(),Base64.NO_WRAP);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return ret;
  }

  /* 辅助方法 */
  public static RSAPublicKey getPublicKey(byte[] keyBytes)
      throws NoSuchAlgorithmException, InvalidKeySpecException {
    X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
    KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
    RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(keySpec);
    return key;
  }

  public static RSAPublicKey getPublicKey(String key)
      throws NoSuchAlgorithmException, InvalidKeySpecException {
    // The string must be Base64 of X.509 SubjectPublicKeyInfo bytes, such as createKeys produces.
    return getPublicKey(Base64.decode(key, Base64.NO_WRAP));
  }

  public static RSAPrivateKey getPrivateKey(byte[] keyBytes)
      throws NoSuchAlgorithmException, InvalidKeySpecException {
    PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
    KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
    RSAPrivateKey key = (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
    return key;
  }

  public static RSAPrivateKey getPrivateKey(String key)
      throws NoSuchAlgorithmException, InvalidKeySpecException {
    // The string must be Base64 of PKCS#8 bytes, such as createKeys produces.
    return getPrivateKey(Base64.decode(key, Base64.NO_WRAP));
  }

  public static String encryptByPublicKey(String data, RSAPublicKey publicKey)
      throws UnsupportedEncodingException, InvalidKeyException,
      NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
      NoSuchPaddingException {
    Cipher cipher = Cipher.getInstance(RSA_ECB_ALGORITHM);
    cipher.init(Cipher.ENCRYPT_MODE, publicKey);
    // Plaintext becomes UTF-8 bytes before encryption; e.g. the 128 cipher bytes of a 1024-bit key
    // encode to 172 Base64 characters.
    byte[] rs = cipher.doFinal(data.getBytes(UTF8));
    return Base64.encodeToString(rs, Base64.NO_WRAP);
  }

  public static String decryptByPrivateKey(String data, RSAPrivateKey privateKey)
      throws UnsupportedEncodingException, InvalidKeyException,
      NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
      NoSuchPaddingException {
    Cipher cipher = Cipher.getInstance(RSA_ECB_ALGORITHM);
    cipher.init(Cipher.DECRYPT_MODE, privateKey);
    // Expects NO_WRAP Base64 ciphertext from encryptByPublicKey; a wrong key or altered data
    // surfaces as BadPaddingException.
    byte[] rs = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
    return new String(rs, UTF8);
  }

  public static String encryptByPrivateKey(String data, RSAPrivateKey privateKey)
      throws UnsupportedEncodingException, InvalidKeyException,
      NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
      NoSuchPaddingException {
    // Uses the bare algorithm name, so mode and padding are the provider defaults rather than
    // RSA_ECB_ALGORITHM; decryptByPublicKey uses the same name, so the two stay paired.
    Cipher cipher = Cipher.getInstance(RSA_ALGORITHM);
    cipher.init(Cipher.ENCRYPT_MODE, privateKey);
    byte[] rs = cipher.doFinal(data.getBytes(UTF8));
    return Base64.encodeToString(rs, Base64.NO_WRAP);
  }

  public static String decryptByPublicKey(String data, RSAPublicKey publicKey)
      throws UnsupportedEncodingException, InvalidKeyException,
      NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
      NoSuchPaddingException {
    // With the public key in DECRYPT_MODE this recovers text that encryptByPrivateKey encrypted
    // with the matching private key.
    Cipher cipher = Cipher.getInstance(RSA_ALGORITHM);
    cipher.init(Cipher.DECRYPT_MODE, publicKey);
    byte[] rs = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
    return new String(rs, UTF8);
  }


  /**
   * 密钥对.
   */
  public static class KeyStore {
    /**
     * Both hold NO_WRAP Base64 strings as set by createKeys and stay null until their setter runs.
     */
    private String publicKey;
    private String privateKey;

    public void setPublicKey(String publicKey) {
      this.publicKey = publicKey;
    }

    public void setPrivateKey(String privateKey) {
      this.privateKey = privateKey;
    }

    public String getPublicKey() {
      return publicKey;
    }

    public String getPrivateKey() {
      return privateKey;
    }
  }
}
