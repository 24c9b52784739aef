/*
 * Routes a click on one of several DeliveryInDialog views to the matching static handler, so one
 * class serves six buttons. The type fixed at construction picks the handler, and the clicked view
 * is passed on.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class DeliveryInClickListener implements View.OnClickListener {
    public final int type;
    public final DeliveryInDialog dialog;

    public DeliveryInClickListener(DeliveryInDialog deliveryInDialog, int i) {
        this.type = i;
        this.dialog = deliveryInDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 4 map to shelf manager, shelf edit, dismiss, OK and warning close. Any other
        // value, including negatives, falls through to the product date click.
        switch (this.type) {
            case 0:
                DeliveryInDialog.invokeShelfManagerClick(this.dialog, view);
                return;
            case 1:
                DeliveryInDialog.invokeShelfEditClick(this.dialog, view);
                return;
            case 2:
                DeliveryInDialog.invokeDismissClick(this.dialog, view);
                return;
            case 3:
                DeliveryInDialog.invokeBtnOkClick(this.dialog, view);
                return;
            case 4:
                DeliveryInDialog.invokeWarningCloseClick(this.dialog, view);
                return;
            default:
                DeliveryInDialog.invokeProductDateClick(this.dialog, view);
                return;
        }
    }
}
