/*
 * Marker Binder interface for the cashbox manager, declaring no methods.
 */
package com.torderel.cashbox.minisdk;

import android.os.IInterface;

public interface CashboxManager extends IInterface {
}
