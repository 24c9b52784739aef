/*
 * Abstract Binder base for a cashbox manager implementation, holding only a VERSION constant.
 */
package com.torderel.cashbox.minisdk;

import android.os.Binder;

public abstract class CashboxManagerStub extends Binder implements CashboxManager {
    public static final int VERSION = 0;
}
