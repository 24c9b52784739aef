/*
 * Routes a view click on a PurchaseGoodsPropertyDialog to its cancel, confirm or close handler,
 * picked by kind, and passes along both the dialog and the clicked view.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class PurchaseDialogViewBinder implements Function1 {
    public final int kind;
    public final PurchaseGoodsPropertyDialog dialog;

    public PurchaseDialogViewBinder(PurchaseGoodsPropertyDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    /**
     * Kinds 0 and 1 cast the argument to TextView and every other kind to ImageView, so the view
     * passed in must match or the cast throws.
     */
    @Override
    public final Object invoke(Object view) {
        switch (kind) {
            case 0: return PurchaseGoodsPropertyDialog.onCancelClick(dialog, (TextView) view);
            case 1: return PurchaseGoodsPropertyDialog.onConfirmClick(dialog, (TextView) view);
            default: return PurchaseGoodsPropertyDialog.onCloseClick(dialog, (ImageView) view);
        }
    }
}
