/*
 * Binder interface type for the scanner, declaring nothing beyond IInterface.
 */
package com.welvovan.cloudpos.aidl.scan;

import android.os.IInterface;

public abstract interface AidlScanner
        extends IInterface {
}
