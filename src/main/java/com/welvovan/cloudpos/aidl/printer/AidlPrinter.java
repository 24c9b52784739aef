/*
 * Binder interface type for the printer, declaring nothing beyond IInterface.
 */
package com.welvovan.cloudpos.aidl.printer;

import android.os.IInterface;

public interface AidlPrinter
  extends IInterface
{
}
