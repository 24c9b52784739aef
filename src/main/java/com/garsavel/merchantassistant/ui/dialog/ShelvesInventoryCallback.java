/*
 * Binds a ShelvesInventoryDialog to a date-set callback and a package-unit callback, forwarding
 * the confirmed date string or the selected unit to matching static handlers on that dialog.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.db.bean.ItemUnit;

public final class ShelvesInventoryCallback implements MorePackagDialog.CallBack, SetDateDialog.CallBack {
    public final ShelvesInventoryDialog dialog;

    public ShelvesInventoryCallback(ShelvesInventoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void btnOk(String date) {
        ShelvesInventoryDialog.onSetDateOk(dialog, date);
    }

    @Override
    public void select(ItemUnit unit) {
        ShelvesInventoryDialog.onPackageUnitSelected(dialog, unit);
    }
}
