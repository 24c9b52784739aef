/*
 * Routes callbacks from a unit picker, a success listener and an RxJava Consumer into static
 * handlers on a DeliveryOutNewDialog. Every call passes the stored dialog as the first argument,
 * so the handlers act on that instance's state.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.bean.ItemStockInfoBean;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

/**
 * One object serves as unit picker callback, success listener and io.reactivex.functions.Consumer. Only accept reads
 * caseIndex; onNext and select always call the same handler.
 */
public final class DeliveryOutNewDialogCallback
        implements MorePackagDialog.CallBack,
                   io.reactivex.functions.Consumer,
                   OnSuccessListener {

    public final DeliveryOutNewDialog dialog;
    /**
     * Fixed at construction; 1 sends disposables to DeliveryOutNewDialog.addDisposable, and any
     * other value, such as 0, sends them to the dialog's own addDispose.
     */
    public final int caseIndex;

    public DeliveryOutNewDialogCallback(DeliveryOutNewDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public void onNext(Object obj) {
        // The cast throws ClassCastException if the emitted object is not an ItemStockInfoBean.
        DeliveryOutNewDialog.handleStockInfo(dialog, (ItemStockInfoBean) obj);
    }

    @Override
    public void select(ItemUnit unit) {
        DeliveryOutNewDialog.onUnitSelected(dialog, unit);
    }

    @Override
    public void accept(Object obj) {
        switch (caseIndex) {
            case 1:
                DeliveryOutNewDialog.addDisposable(dialog, (io.reactivex.disposables.Disposable) obj);
                break;
            default:
                dialog.addDispose((io.reactivex.disposables.Disposable) obj);
                break;
        }
    }
}
