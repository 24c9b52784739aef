/*
 * Dispatches clicks on a DeliveryOutDialog to the unit, cancel or OK handler according to the type
 * given at construction.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class DeliveryOutClickListener implements View.OnClickListener {
    public final int type;
    public final DeliveryOutDialog dialog;

    public DeliveryOutClickListener(DeliveryOutDialog deliveryOutDialog, int i) {
        this.type = i;
        this.dialog = deliveryOutDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is the unit click and 1 is cancel. Every other value, not only 2, reaches the OK
        // handler, so an unexpected code acts as a confirm.
        switch (this.type) {
            case 0:
                DeliveryOutDialog.onUnitClick(this.dialog, view);
                return;
            case 1:
                DeliveryOutDialog.onCancelClick(this.dialog, view);
                return;
            default:
                DeliveryOutDialog.onOkClick(this.dialog, view);
                return;
        }
    }
}
