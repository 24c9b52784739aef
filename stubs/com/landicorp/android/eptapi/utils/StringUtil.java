// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.utils.StringUtil): text to GBK bytes.
package com.landicorp.android.eptapi.utils;

import java.nio.charset.Charset;

public final class StringUtil {
    private StringUtil() {
    }

    public static byte[] getGBK(String text) {
        return text == null ? new byte[0] : text.getBytes(Charset.forName("GBK"));
    }
}
