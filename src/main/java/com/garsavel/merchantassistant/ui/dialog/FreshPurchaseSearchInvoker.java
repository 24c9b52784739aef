package com.garsavel.merchantassistant.ui.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * kind 0 closes via the ImageView, 1 cancels the selection, any other value confirms it. Each
 * returns the handler's result.
 */
public final class FreshPurchaseSearchInvoker implements Function1 {
    // selects which handler invoke() forwards to
    public final int kind;
    public final FreshPurchaseSearchDialog dialog;

    public FreshPurchaseSearchInvoker(FreshPurchaseSearchDialog freshPurchaseSearchDialog, int i) {
        this.kind = i;
        this.dialog = freshPurchaseSearchDialog;
    }

    /**
     * Applies this function to the given argument.
     *
     * @param obj the function argument
     * @return the function result
     */
    @Override
    public final Object invoke(Object obj) {
        // obj must match the cast of its case: an ImageView for 0, a TextView otherwise.
        switch (this.kind) {
            case 0:
                return FreshPurchaseSearchDialog.closeDialog(this.dialog, (ImageView) obj);
            case 1:
                return FreshPurchaseSearchDialog.cancelSelection(this.dialog, (TextView) obj);
            default:
                return FreshPurchaseSearchDialog.confirmSelection(this.dialog, (TextView) obj);
        }
    }
}
