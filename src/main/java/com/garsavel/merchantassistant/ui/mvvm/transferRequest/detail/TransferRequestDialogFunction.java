/*
 * Routes one-argument calls to static handlers of TransferRequestDialog by kind. Kind 0 passes a
 * Disposable to setStockDisposable, kind 1 passes a TextView to onUnitTextClick, and any other
 * kind passes an ImageView to onUnitMoreClick.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail;

import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class TransferRequestDialogFunction implements Function1 {
    public final int kind;
    public final TransferRequestDialog dialog;

    public TransferRequestDialogFunction(TransferRequestDialog transferRequestDialog, int i) {
        this.kind = i;
        this.dialog = transferRequestDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return TransferRequestDialog.setStockDisposable(this.dialog, (Disposable) obj);
        }
        // Any kind other than 0 and 1, for example 2, reaches the unit-more branch, so the
        // argument must then be an ImageView.
        if (i != 1) {
            return TransferRequestDialog.onUnitMoreClick(this.dialog, (ImageView) obj);
        }
        return TransferRequestDialog.onUnitTextClick(this.dialog, (TextView) obj);
    }
}
