// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.exception.ReloginException): raised by the device service stand-in.
package com.landicorp.android.eptapi.exception;

public class ReloginException extends Exception {
    public ReloginException() {
    }

    public ReloginException(String message) {
        super(message);
    }
}
