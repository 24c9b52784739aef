/*
 * A Function1 that maps one value to a TransferInActivity handler chosen by id: a transfer-in
 * result, a load-state signal carrying an RxJava Disposable, or a message.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferIn;

import kotlin.jvm.functions.Function1;

public final class TransferInFunction implements Function1 {
    public final int id;
    public final TransferInActivity activity;

    public TransferInFunction(TransferInActivity transferInActivity, int id) {
        this.id = id;
        this.activity = transferInActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // id 0 takes TransferInResult and id 1 takes io.reactivex.disposables.Disposable. Any other id treats obj as a String
        // message.
        switch (this.id) {
            case 0:
                // A value of the wrong type for the id throws ClassCastException before any
                // handler runs.
                return TransferInActivity.onTransferInResult(this.activity, (TransferInResult) obj);
            case 1:
                return TransferInActivity.onLoadState(this.activity, (io.reactivex.disposables.Disposable) obj);
            default:
                // null passes the String cast, so onMessage can receive null.
                return TransferInActivity.onMessage(this.activity, (String) obj);
        }
    }
}
