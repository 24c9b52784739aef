// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.exception.ServiceOccupiedException): raised by the device service stand-in.
package com.landicorp.android.eptapi.exception;

public class ServiceOccupiedException extends Exception {
    public ServiceOccupiedException() {
    }

    public ServiceOccupiedException(String message) {
        super(message);
    }
}
