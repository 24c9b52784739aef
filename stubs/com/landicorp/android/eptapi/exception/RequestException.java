// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.exception.RequestException): raised by the device service stand-in.
package com.landicorp.android.eptapi.exception;

public class RequestException extends Exception {
    public RequestException() {
    }

    public RequestException(String message) {
        super(message);
    }
}
