/*
 * Checked exception pairing a message with the original throwable.
 */
package com.garsavel.merchantassistant.net.exception;

public class SubscriberErrorException extends Exception {

    private final Throwable realException;

    public SubscriberErrorException(Throwable realException, String errorMsg) {
        // The throwable is not set as the cause, so getRealException is the way to read it.
        super(errorMsg);
        this.realException = realException;
    }

    public Throwable getRealException() {
        return realException;
    }
}
