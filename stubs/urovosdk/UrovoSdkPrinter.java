/*
 * Callers fill the static context and instance fields themselves; no method here reads them,
 * feedMode or its own arguments.
 */
package urovosdk;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the Urovo printer SDK: the shared printer its callers create and keep in
 * {@link #instance}. No printer is here; it accepts what is sent, and every status is 0 (success).
 */
public class UrovoSdkPrinter {

    public static final String TAG = "UrovoSdkPrinter ";

    public static Context context;
    public static UrovoSdkPrinter instance;

    private static final int SUCCESS = 0;

    /** The paper feed mode the caller last stored (-1 or 0). */
    public int feedMode;

    public int open() {
        return SUCCESS;
    }

    public int prepare() {
        return SUCCESS;
    }

    public int getStatus() {
        return SUCCESS;
    }

    public int startPrint() {
        return SUCCESS;
    }

    public int close() {
        return SUCCESS;
    }

    public int printText(Bundle format, String text) {
        return SUCCESS;
    }

    public int printTextPair(String left, String right, Bundle format) {
        return SUCCESS;
    }

    public int printQrCode(Bundle format, String content) {
        return SUCCESS;
    }

    public int printBarCode(Bundle format, String content) {
        return SUCCESS;
    }

    public int printImage(Bundle format, byte[] jpeg) {
        return SUCCESS;
    }
}
