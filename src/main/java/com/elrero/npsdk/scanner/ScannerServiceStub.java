/*
 * Abstract Binder base for a scanner service implementation, adding only a VERSION constant.
 */
package com.elrero.npsdk.scanner;

import android.os.Binder;

public abstract class ScannerServiceStub extends Binder implements ScannerService {
    public static final int VERSION = 0;
}
