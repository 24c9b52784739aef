/*
 * Declares the binder interface type for the remote printer service.
 */
package com.galvedex.printer;

import android.os.IInterface;

public interface NeoPrinterService extends IInterface {
}
