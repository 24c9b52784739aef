/*
 * Binder callback interface whose methods receive a result code with a message, a string value, or
 * a success flag.
 */
package com.galvedex.printer;

import android.os.IInterface;

public interface PrinterCallback extends IInterface {
   void onPrintResult(int code, String message);

   void onRaiseException(int code, String message);

   void onReturnString(String value);

   void onRunResult(boolean success);
}
