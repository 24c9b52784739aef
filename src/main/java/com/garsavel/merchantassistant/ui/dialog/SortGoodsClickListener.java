/*
 * Routes clicks on a SortGoodsDialog to next, previous, OK or close, chosen by the type given at
 * construction.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class SortGoodsClickListener implements View.OnClickListener {
    public final int type;
    public final SortGoodsDialog dialog;

    public SortGoodsClickListener(SortGoodsDialog sortGoodsDialog, int i) {
        this.type = i;
        this.dialog = sortGoodsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is next and 1 is previous, the reverse of the pre-then-next order
        // InventoryEntryClickListener uses. 2 is OK, and any other value closes the dialog.
        switch (this.type) {
            case 0:
                SortGoodsDialog.onNextClick(this.dialog, view);
                return;
            case 1:
                SortGoodsDialog.onPreClick(this.dialog, view);
                return;
            case 2:
                SortGoodsDialog.onOkClick(this.dialog, view);
                return;
            default:
                SortGoodsDialog.onCloseClick(this.dialog, view);
                return;
        }
    }
}
