/*
 * Routes six ShelvesInventoryDialog actions through one Function1 class: cancel, empty-view tap,
 * close, done, clearing the product date and picking it. The kind fixed at construction chooses
 * the static handler. invoke() casts its argument to the view type that handler takes, passes it
 * along with the dialog, and returns the handler's result.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class ShelvesInventoryInvoker implements Function1 {
    // selects which handler invoke() forwards to
    public final int kind;
    public final ShelvesInventoryDialog dialog;

    public ShelvesInventoryInvoker(ShelvesInventoryDialog shelvesInventoryDialog, int i) {
        this.kind = i;
        this.dialog = shelvesInventoryDialog;
    }

    /**
     * Applies this function to the given argument.
     *
     * @param obj the function argument
     * @return the function result
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ShelvesInventoryDialog.onCancelClick(this.dialog, (TextView) obj);
            case 1:
                // Only this case accepts any View; the others need a TextView, ImageView or
                // ImageButton or the cast throws.
                return ShelvesInventoryDialog.onEmptyViewClick(this.dialog, (View) obj);
            case 2:
                return ShelvesInventoryDialog.onCloseClick(this.dialog, (ImageView) obj);
            case 3:
                return ShelvesInventoryDialog.onDoneClick(this.dialog, (TextView) obj);
            case 4:
                return ShelvesInventoryDialog.onProductDateClearClick(this.dialog, (ImageButton) obj);
            default:
                return ShelvesInventoryDialog.onProductDateClick(this.dialog, (TextView) obj);
        }
    }
}
