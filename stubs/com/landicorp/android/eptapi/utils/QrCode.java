// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.utils.QrCode): the text and error-correction level of a QR code to print.
package com.landicorp.android.eptapi.utils;

public class QrCode {
    private final String data;
    private final int level;

    public QrCode(String data, int level) {
        this.data = data;
        this.level = level;
    }

    public String getData() {
        return data;
    }

    public int getLevel() {
        return level;
    }
}
