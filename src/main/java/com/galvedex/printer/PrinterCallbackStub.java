/*
 * Local callback base whose constructor registers the object under the callback descriptor, so an
 * in-process lookup with that descriptor returns this object itself.
 */
package com.galvedex.printer;

import android.os.Binder;
import android.os.IBinder;

public abstract class PrinterCallbackStub extends Binder implements PrinterCallback {
   public PrinterCallbackStub() {
      this.attachInterface(this, "com.galvedex.printer.IPrinterCallback");
   }

   @Override
   public IBinder asBinder() {
      return this;
   }
}
