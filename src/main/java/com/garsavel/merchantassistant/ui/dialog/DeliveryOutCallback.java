/*
 * Connects a DeliveryOutDialog to two sources. A MorePackagDialog unit pick goes to the dialog's
 * package-unit handler, and each RxJava Disposable received is registered with the dialog through
 * addDispose.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.db.bean.ItemUnit;

public final class DeliveryOutCallback implements io.reactivex.functions.Consumer, MorePackagDialog.CallBack {
    public final DeliveryOutDialog dialog;

    public DeliveryOutCallback(DeliveryOutDialog deliveryOutDialog) {
        this.dialog = deliveryOutDialog;
    }

    @Override
    public void select(ItemUnit itemUnit) {
        DeliveryOutDialog.onPackageUnitSelected(this.dialog, itemUnit);
    }

    @Override
    public void accept(Object obj) {
        this.dialog.addDispose((io.reactivex.disposables.Disposable) obj);
    }
}
