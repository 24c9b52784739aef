/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.melbebex.www.jcprintersdk;

public interface PrinterMarker {
}
