/*
 * Marker Binder interface for the scanner service, with no methods of its own.
 */
package com.elrero.npsdk.scanner;

import android.os.IInterface;

public interface ScannerService extends IInterface {
}
