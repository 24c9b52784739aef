/*
 * Binds a QuickInventoryDialog to three callbacks. The Rx consumer registers a Disposable with the
 * dialog, the success listener casts the result to a Double stock value, and the package-unit
 * callback forwards the selected unit.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

public final class QuickInventoryCallback implements io.reactivex.functions.Consumer, OnSuccessListener, MorePackagDialog.CallBack {
    public final QuickInventoryDialog dialog;

    public QuickInventoryCallback(QuickInventoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        dialog.addDispose((io.reactivex.disposables.Disposable) o);
    }

    @Override
    public void onNext(Object o) {
        // A result that is not a Double throws ClassCastException before the dialog sees it.
        QuickInventoryDialog.onStockLoaded(dialog, (Double) o);
    }

    @Override
    public void select(ItemUnit unit) {
        QuickInventoryDialog.onPackageUnitSelected(dialog, unit);
    }
}
