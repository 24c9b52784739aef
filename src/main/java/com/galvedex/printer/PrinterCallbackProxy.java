/*
 * Client-side holder of a remote callback binder; asBinder returns the stored binder, which is
 * null until remote is assigned.
 */
package com.galvedex.printer;

import android.os.IBinder;

public final class PrinterCallbackProxy implements PrinterCallback {
   public static PrinterCallback defaultCallback;
   public IBinder remote;

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }
}
