// Stand-in for the label-printer SDK's image helper (com.melbebex.www.jcprintersdk.util.Base64BitmapUtil): a
// bitmap as Base64 PNG text, the form the canvas drawing calls take.
package com.melbebex.www.jcprintersdk.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public final class Base64BitmapUtil {
    private Base64BitmapUtil() {
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
