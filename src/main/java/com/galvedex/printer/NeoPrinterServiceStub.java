/*
 * Binder base type for the printer service, holding a zero flag constant.
 */
package com.galvedex.printer;

import android.os.Binder;

public abstract class NeoPrinterServiceStub extends Binder implements NeoPrinterService {
   public static final int FLAG_NONE;

   static {
      FLAG_NONE = 0;
   }
}
