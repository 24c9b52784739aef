package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.bean.ItemStockInfoBean;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

/**
 * One object serves as unit picker callback, success listener and qg.d_2. Only accept reads
 * caseIndex; onNext and select always call the same handler.
 */
public final class DeliveryOutNewDialogCallback
        implements MorePackagDialog.CallBack,
                   qg.d_2,
                   OnSuccessListener {

    public final DeliveryOutNewDialog dialog;
    public final int caseIndex;

    public DeliveryOutNewDialogCallback(DeliveryOutNewDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public void onNext(Object obj) {
        DeliveryOutNewDialog.handleStockInfo(dialog, (ItemStockInfoBean) obj);
    }

    @Override
    public void select(ItemUnit unit) {
        DeliveryOutNewDialog.onUnitSelected(dialog, unit);
    }

    @Override
    public void accept(Object obj) {
        // Index 1 goes through the static helper. Any other value, not just 0, calls addDispose on
        // the dialog directly.
        switch (caseIndex) {
            case 1:
                DeliveryOutNewDialog.addDisposable(dialog, (pg.b_2) obj);
                break;
            default:
                dialog.addDispose((pg.b_2) obj);
                break;
        }
    }
}
