/*
 * Lets one object bound to a PurchaseReturnDialog serve as a focus listener, an Rx consumer, a
 * package-unit callback and a production-date callback, forwarding each to the dialog. Only accept
 * and onFocus consult the id; confirm and select forward the same way whatever id was given.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.bean.ItemStockInfoBean;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.ui.view.PriceEditText;

public final class PurchaseReturnCallback implements PriceEditText.OnCustomFocusListener, io.reactivex.functions.Consumer, MorePackagDialog.CallBack,
        ProductionDateDialog.CallBack {
    // Selects the dialog callback this instance forwards to.
    public final int id;
    public final PurchaseReturnDialog dialog;

    public PurchaseReturnCallback(PurchaseReturnDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        switch (id) {
            // Id 2 casts the argument to ItemStockInfoBean and passes it to the dialog's
            // stock-info handler.
            case 2:
                PurchaseReturnDialog.onStockInfoLoaded(dialog, (ItemStockInfoBean) o);
                return;
            // Any id but 2 treats the argument as a io.reactivex.disposables.Disposable and hands it to addDispose, so a stock
            // bean here would throw.
            default:
                dialog.addDispose((io.reactivex.disposables.Disposable) o);
                return;
        }
    }

    @Override
    public void confirm(String first, String second, String third) {
        PurchaseReturnDialog.onProductionDateConfirmed(dialog, first, second, third);
    }

    @Override
    public void onFocus(Boolean hasFocus) {
        // Focus ids are read independently of accept's: id 0 selects the first field handler,
        // while id 2, which accept treats as stock info, goes to the second here.
        switch (id) {
            case 0:
                PurchaseReturnDialog.onFirstFieldFocus(dialog, hasFocus);
                return;
            default:
                PurchaseReturnDialog.onSecondFieldFocus(dialog, hasFocus);
                return;
        }
    }

    @Override
    public void select(ItemUnit unit) {
        PurchaseReturnDialog.onPackageUnitSelected(dialog, unit);
    }
}
