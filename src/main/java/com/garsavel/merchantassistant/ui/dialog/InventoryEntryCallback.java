/*
 * Adapts an InventoryEntryDialog to two callback interfaces. A MorePackagDialog unit choice goes
 * to the dialog's unit selection, and each Disposable received as an RxJava Consumer is added to
 * the dialog through addDispose.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.db.bean.ItemUnit;

public final class InventoryEntryCallback implements MorePackagDialog.CallBack, io.reactivex.functions.Consumer {
    public final InventoryEntryDialog dialog;

    public InventoryEntryCallback(InventoryEntryDialog inventoryEntryDialog) {
        this.dialog = inventoryEntryDialog;
    }

    @Override
    public void select(ItemUnit itemUnit) {
        InventoryEntryDialog.selectUnit(this.dialog, itemUnit);
    }

    @Override
    public void accept(Object obj) {
        this.dialog.addDispose((io.reactivex.disposables.Disposable) obj);
    }
}
