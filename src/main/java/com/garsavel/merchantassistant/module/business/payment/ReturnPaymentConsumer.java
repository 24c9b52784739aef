/*
 * RxJava consumer that hands a Disposable to a ReturnPaymentManager. Kind 0 selects the after-fund
 * setter and any other value the after-insert setter. A value that is not a Disposable throws
 * ClassCastException at the cast.
 */
package com.garsavel.merchantassistant.module.business.payment;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public final class ReturnPaymentConsumer implements Consumer {

    public final int kind;
    public final ReturnPaymentManager manager;

    public ReturnPaymentConsumer(ReturnPaymentManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ReturnPaymentManager.setRefundDisposableAfterFund(manager, (Disposable) obj);
                return;
            default:
                ReturnPaymentManager.setRefundDisposableAfterInsert(manager, (Disposable) obj);
                return;
        }
    }
}
