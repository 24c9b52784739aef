/*
 * Class whose only constructor accepts an application Context and keeps no state.
 */
package com.torderel.cashbox.minisdk;

import android.content.Context;

class IntegratedCashboxService {
    public IntegratedCashboxService(Context appContext) {
    }
}
