/*
 * Stateless helpers, apart from three public static fields that other code writes and reads. The
 * signing pair works together: getSign builds the sorted key=value text and getMD5Str hashes it.
 * CashierSign, CryptUtil and MyHttpClientImpl all sign through getSign. The focus flag set by
 * focusNotAle is undone only by clearFocusNotAle.
 */
package com.jalsafen.pay.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.garsavel.merchantassistant.util.QRCodeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import logging.AppLog;

/**
 * Small helpers of the pay module: dates, money text, signs, network state, windows and QR images.
 */
public final class KmTool {

    /** Landscape screen (no camera scanning there). */
    public static boolean LAND = false;
    /** Server time of the last shop login, and the local time taken with it (ms). */
    public static long service_time = 0L;
    public static long pos_time = 0L;

    private KmTool() {
    }

    /**
     * A new SimpleDateFormat per call, since instances are not thread-safe; a pattern that
     * SimpleDateFormat rejects throws IllegalArgumentException.
     */
    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String getNowDateTime() {
        return getCurrentDate("yyyy-MM-dd HH:mm:ss");
    }

    /** Money in yuan as text with at most two decimals, e.g. 12.3 gives "12.3", 5.0 gives "5". */
    public static String doubleTrans(double value) {
        // HALF_UP, then stripping zeros: 12.345 gives 12.35. 2.005 gives 2.01 because valueOf goes
        // through the decimal text "2.005" rather than the binary value. 100.0 gives "100" because
        // toPlainString undoes the 1E+2 form that stripTrailingZeros leaves.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String getMD5Str(String value) {
        try {
            // String.valueOf turns a null argument into the text "null", which is then hashed; the
            // text is encoded as UTF-8.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(value).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff and %02x gives two lower-case hex digits per byte: byte -1
                // gives "ff" and 10 gives "0a", so a successful result is 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            AppLog.error("KmTool getMD5Str: " + e);
            // On failure the result is empty, so a sign built from it is empty too.
            return "";
        }
    }

    /** Sign of a request: its non-empty values as key=value sorted by key, joined by "&", then "&key=" + the key, MD5 in upper case. */
    public static String getSign(String key, Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in String order, which is case-sensitive, so "Z" sorts before "a". A
        // null key makes the TreeMap copy throw.
        for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(params).entrySet()) {
            // Null values and values whose text is empty are left out, but a zero or a space is
            // kept.
            if (entry.getValue() != null && !String.valueOf(entry.getValue()).isEmpty()) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        // Example: key k with b=2, a=1 and c empty gives "a=1&b=2&key=k", whose MD5 is then
        // upper-cased.
        sb.append("key=").append(key);
        return getMD5Str(sb.toString()).toUpperCase(Locale.ROOT);
    }

    /** Version name of this app. */
    public static String packageName(Context context) {
        try {
            // A NameNotFoundException gives an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isIntentExisting(Intent intent, Context context) {
        // A null context gives false without a query. MATCH_DEFAULT_ONLY counts only activities
        // that accept the default category, as startActivity would use.
        return context != null
                && !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network, or an active network that is not yet connected all
        // give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Ends this app's process (the push service lost its socket). */
    public static void killProess(boolean needToNotify) {
        AppLog.error("KmTool killProess, notify=" + needToNotify);
        // Kills this process at once; nothing after this call runs.
        Process.killProcess(Process.myPid());
    }

    /** Keeps a window from taking focus while it is shown, so the navigation bar stays hidden. */
    public static void focusNotAle(Window window) {
        // While the flag is set, the window takes no key focus, so its input fields cannot raise
        // the keyboard.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public static void clearFocusNotAle(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public static void hideBottomUIMenu(Window window) {
        // Replaces all earlier visibility flags of the decor view. With IMMERSIVE_STICKY, a swipe
        // shows the bars briefly and they hide again on their own.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /** Shows a short toast; on a landscape screen it stands in the middle. */
    public static void showToast(Context context, String msg, boolean land) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        if (land) {
            // The land flag comes from the caller; this method does not read LAND.
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    /** Draws the QR code of the text into the view. */
    public static void createImage(Context context, ImageView view, String text) {
        // A view's width is 0 before layout, so the size falls back to at least 200 dp in pixels,
        // e.g. 400 px at density 2; the code is square.
        int size = Math.max(view.getWidth(), (int) (200 * context.getResources().getDisplayMetrics().density));
        Bitmap bitmap = QRCodeUtils.createQRCode(text, size, size);
        view.setImageBitmap(bitmap);
    }
}
