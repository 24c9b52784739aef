/*
 * Abstract Binder base for the printer that adds no transaction dispatch.
 */
package com.welvovan.cloudpos.aidl.printer;

import android.os.Binder;

public abstract class AidlPrinterStub
  extends Binder
  implements AidlPrinter
{
  public static final int TRANSACTION_base = 0;
}
