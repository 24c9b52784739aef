/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package com.melbebex.www.jcprintersdk;

public interface PrinterFeatureMarker {
}
