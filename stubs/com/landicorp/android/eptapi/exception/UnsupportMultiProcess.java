// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.exception.UnsupportMultiProcess): raised by the device service stand-in.
package com.landicorp.android.eptapi.exception;

public class UnsupportMultiProcess extends Exception {
    public UnsupportMultiProcess() {
    }

    public UnsupportMultiProcess(String message) {
        super(message);
    }
}
