/*
 * Collects three callbacks of a ProcurementPlanDialog in one object: a supplier price choice, a
 * package unit choice and each new RxJava Disposable, which goes straight to the dialog's
 * addDispose.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.db.bean.ItemUnit;

public final class ProcurementPlanDialogCallback
        implements MorePackagDialog.CallBack,
                   SupPriceDialog.CallBack,
                   io.reactivex.functions.Consumer {

    /**
     * The only state; with no index, every instance behaves the same for all three callbacks.
     */
    public final ProcurementPlanDialog dialog;

    public ProcurementPlanDialogCallback(ProcurementPlanDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void ok(SupPriceBean bean) {
        ProcurementPlanDialog.onSupSelected(dialog, bean);
    }

    @Override
    public void accept(Object obj) {
        dialog.addDispose((io.reactivex.disposables.Disposable) obj);
    }

    @Override
    public void select(ItemUnit unit) {
        ProcurementPlanDialog.onUnitSelected(dialog, unit);
    }
}
