/*
 * Sends clicks on an ItemPackageDialog's buttons to its cancel or confirm handler.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class ItemPackageDialogClickListener implements View.OnClickListener {

    public final ItemPackageDialog dialog;
    public final int caseIndex;

    public ItemPackageDialogClickListener(ItemPackageDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only index 0 cancels; every other value, such as 1 or -1, confirms.
        if (caseIndex == 0) {
            ItemPackageDialog.cancelClick(dialog, v);
        } else {
            ItemPackageDialog.confirmClick(dialog, v);
        }
    }
}
