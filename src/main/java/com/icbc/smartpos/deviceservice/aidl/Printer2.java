/*
 * Binder interface type for the printer; it declares no methods of its own.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.IInterface;

public interface Printer2 extends IInterface {
}
