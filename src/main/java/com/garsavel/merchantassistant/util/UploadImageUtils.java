/*
 * Builds image upload keys from the customer id and a millisecond file name, URL-encoding the key
 * only when it holds characters outside printable ASCII. Also provides MD5 file hashing, whose
 * bytes bytes2HexString turns into uppercase hex, and recursive deletion of folder contents.
 */
package com.garsavel.merchantassistant.util;

import app.defaults.AppHelper;
import com.blankj.utilcode.util.CloseUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UploadImageUtils {

    public static final String CURR_PROJECT_CODE = "IMG_DWT";

    /**
     * 路径拼接
     *
     * @return
     */
    public static String getValueEncoded() {
        // Key is custId/millis.jpg; any newlines are removed before encoding so they cannot end up
        // inside the key.
        String fileNameKey = AppHelper.getCustId() + "/" + UploadImageUtils.getFileName();
        return getEncoderString(fileNameKey.replace("\n", ""));

    }

    /**
     * Scans for the first char outside 32..126. If one is found, the whole string is URL-encoded
     * as UTF-8; if none is found, the input is returned unchanged. For example, 42/1700.jpg stays
     * as is, while a key with a Chinese character becomes percent-escaped, with / turned into %2F.
     */
    private static String getEncoderString(String fileNameKey) {
        String[] strings = new String[0];
        try {
            strings = new String[]{fileNameKey};
        } catch (Exception e) {
            e.printStackTrace();
        }
        String newStrings = String.valueOf((Object) strings[0]);
        //对特殊字符处理
        int nLen = newStrings.length();
        char c;
        for (int i = 0; i < nLen; i++) {
            c = newStrings.charAt(i);
            if (c > 31 && c < 127) {

            } else {
                //对字符串进行编码
                try {
                    return URLEncoder.encode(newStrings, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return newStrings;
    }

    /**
     * 获取名字
     *
     * @return
     */
    public static String getFileName() {
        // Two calls within the same millisecond return the same name.
        return System.currentTimeMillis() + ".jpg";
    }

    /**
     * Null or empty input returns null. Each byte becomes two uppercase hex digits, high nibble
     * first, and masking with 0x0f after the shift undoes sign extension, so byte 0xA0 (int -96)
     * gives A then 0 and {0x1F, 0xA0} gives 1FA0.
     */
    public static String bytes2HexString(byte[] b) {
        if (b == null) {
            return null;
        }
        int len = b.length;
        if (len <= 0) {
            return null;
        }

        char[] ss = new char[len << 1];
        int i = 0;
        int j = 0;
        while (i < len) {
            int tmp = b[i];
            int n = j + 1;
            ss[j] = hexDigits[(tmp >>> 4) & 0x0f];
            j = n + 1;
            ss[n] = hexDigits[tmp & 0x0f];

            i++;
        }
        return String.valueOf(ss);
    }

    /**
     * 删除指定文件夹下所有文件
     *
     * @param path 文件夹完整绝对路径
     */
    public static void delAllFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (!file.isDirectory()) {
            return;
        }
        String[] tempList = file.list();
        File temp = null;
        for (String name : tempList) {
            if (path.endsWith(File.separator)) {
                temp = new File(path + name);
            } else {
                temp = new File(path + File.separator + name);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                // Recursion empties the subfolder first, because File.delete fails silently on a
                // non-empty directory.
                delAllFile(path + "/" + name);// 先删除文件夹里面的文件
                delFolder(path + "/" + name);// 再删除空文件夹
            }
        }
    }

    /**
     * 删除文件夹
     *
     * @param folderPath 文件夹完整绝对路径
     */
    public static void delFolder(String folderPath) {
        // Empties the folder, then deletes it; if some entry could not be removed, the final
        // delete simply returns false.
        try {
            delAllFile(folderPath); // 删除完里面所有内容
            File myFilePath = new File(folderPath);
            myFilePath.delete(); // 删除空文件夹
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Streams the file through a DigestInputStream in 256 KiB reads until read returns -1, then
     * returns the 16-byte MD5 digest. It returns null for a null file or on an IO error, and the
     * stream is closed in every case.
     */
    public static byte[] encryptMD5File(File file) {
        if (file == null) {
            return null;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            DigestInputStream digestInputStream = new DigestInputStream(fileInputStream, md5);
            byte[] buffer = new byte[1024 * 256];
            while (true) {
                if (digestInputStream.read(buffer) <= 0) {
                    break;
                }
            }
            md5 = digestInputStream.getMessageDigest();
            return md5.digest();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIOQuietly(fileInputStream);
        }
        return null;
    }

}
