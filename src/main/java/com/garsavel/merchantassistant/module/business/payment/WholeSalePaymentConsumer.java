/*
 * RxJava consumer that stores an incoming Disposable on a WholeSalePaymentManager, using one of
 * three binders chosen by kind.
 */
package com.garsavel.merchantassistant.module.business.payment;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public final class WholeSalePaymentConsumer implements Consumer {

    public final int kind;
    public final WholeSalePaymentManager manager;

    public WholeSalePaymentConsumer(WholeSalePaymentManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 binds the update-order disposable and 1 the insert-order one. Every other value,
        // for example 2 or -1, binds the post-order one.
        switch (kind) {
            case 0:
                WholeSalePaymentManager.bindUpdateOrderDisposable(manager, (Disposable) obj);
                return;
            case 1:
                WholeSalePaymentManager.bindInsertOrderDisposable(manager, (Disposable) obj);
                return;
            default:
                WholeSalePaymentManager.bindPostOrderDisposable(manager, (Disposable) obj);
                return;
        }
    }
}
