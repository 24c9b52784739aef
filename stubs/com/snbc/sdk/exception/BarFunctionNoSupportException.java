// Stand-in for the SNBC printer SDK (com.snbc.sdk.exception.BarFunctionNoSupportException): the printer
// does not support the function asked for.
package com.snbc.sdk.exception;

public class BarFunctionNoSupportException extends Exception {
    public BarFunctionNoSupportException(String message) {
        super(message);
    }
}
