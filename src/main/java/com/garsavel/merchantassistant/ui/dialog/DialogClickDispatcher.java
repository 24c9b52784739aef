/*
 * Turns a single View.OnClickListener class into click handlers for eleven different dialogs. The
 * kind passed to the constructor chooses which static handler onClick() calls. That handler gets
 * the stored dialog, cast to its own class, together with the clicked view. A kind that does not
 * match the dialog's class makes the cast throw ClassCastException at click time, not at
 * construction.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.app.Dialog;
import android.view.View;

public final class DialogClickDispatcher implements View.OnClickListener {
    // selects which dialog handler onClick() forwards to
    public final int kind;
    /**
     * Stored as the platform Dialog type so any of the target dialogs fits; the narrowing happens
     * per case.
     */
    public final Dialog dialog;

    public DialogClickDispatcher(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SelectGoodsDialog.onCancelClick((SelectGoodsDialog) this.dialog, view);
                return;
            case 1:
                SelectItemInfoDialog.onCancelClick((SelectItemInfoDialog) this.dialog, view);
                return;
            case 2:
                SelectMultiPackageDialog.onConfirmClick((SelectMultiPackageDialog) this.dialog, view);
                return;
            case 3:
                SetDateDialog.handleClick((SetDateDialog) this.dialog, view);
                return;
            case 4:
                SingleEntryToXddDialog.onViewClick((SingleEntryToXddDialog) this.dialog, view);
                return;
            case 5:
                SupPriceDialog.onCloseClick((SupPriceDialog) this.dialog, view);
                return;
            case 6:
                TextMemoDialog.onButtonClick((TextMemoDialog) this.dialog, view);
                return;
            case 7:
                TurnoverBoxItemSelectDialog.onCancelClick((TurnoverBoxItemSelectDialog) this.dialog, view);
                return;
            case 8:
                VipListDialog.onCloseClick((VipListDialog) this.dialog, view);
                return;
            case 9:
                WheelPickerDialog.onButtonClick((WheelPickerDialog) this.dialog, view);
                return;
            // Reached by kind 10 and by any kind outside 0 to 9.
            default:
                WmsProcurementStorageDialog.onVolumeInputClick((WmsProcurementStorageDialog) this.dialog, view);
                return;
        }
    }
}
