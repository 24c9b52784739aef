/*
 * Bridges RxJava subscription, stock-info success and unit selection events into a
 * ProcurementOrderDialog. Only accept depends on the index; onNext and select ignore it and always
 * reach the same handler.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.bean.ItemStockInfoBean;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

public final class ProcurementOrderDialogCallback
        implements io.reactivex.functions.Consumer,
                   OnSuccessListener,
                   MorePackagDialog.CallBack {

    public final ProcurementOrderDialog dialog;
    public final int caseIndex;

    public ProcurementOrderDialogCallback(ProcurementOrderDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public void accept(Object obj) {
        // Index 0 routes the Disposable through the static invokeAddDispose; any other index, such
        // as 1, hands it to the dialog's own addDispose.
        switch (caseIndex) {
            case 0:
                ProcurementOrderDialog.invokeAddDispose(dialog, (io.reactivex.disposables.Disposable) obj);
                break;
            default:
                dialog.addDispose((io.reactivex.disposables.Disposable) obj);
                break;
        }
    }

    @Override
    public void onNext(Object obj) {
        // Throws ClassCastException unless the success value is an ItemStockInfoBean.
        ProcurementOrderDialog.invokeApplyStockInfo(dialog, (ItemStockInfoBean) obj);
    }

    @Override
    public void select(ItemUnit unit) {
        ProcurementOrderDialog.invokeLoadUnitPrice(dialog, unit);
    }
}
