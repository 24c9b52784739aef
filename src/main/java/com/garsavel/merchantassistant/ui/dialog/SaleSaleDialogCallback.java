/*
 * Gathers five callback roles of a SaleSaleDialog in one object: RxJava Consumer, package unit
 * picker, money focus listener, stock-info success listener and production date picker. Only
 * accept reads the index; the other four always call the same handler whatever the index.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.bean.ItemStockInfoBean;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.view.PriceEditText;

public final class SaleSaleDialogCallback
        implements io.reactivex.functions.Consumer,
                   MorePackagDialog.CallBack,
                   PriceEditText.OnCustomFocusListener,
                   OnSuccessListener,
                   ProductionDateDialog.CallBack {

    public final SaleSaleDialog dialog;
    public final int caseIndex;

    public SaleSaleDialogCallback(SaleSaleDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public void accept(Object obj) {
        // Cases 0 and 3 have their own handlers; every other index, including 1 and 2, is routed
        // to setStockInfoDisposable, so caseIndex 2 stores the Disposable through that setter.
        switch (caseIndex) {
            case 0:
                SaleSaleDialog.addSaleRecordDisposable(dialog, (io.reactivex.disposables.Disposable) obj);
                break;
            case 3:
                SaleSaleDialog.addCompositeDisposable(dialog, (io.reactivex.disposables.Disposable) obj);
                break;
            default:
                SaleSaleDialog.setStockInfoDisposable(dialog, (io.reactivex.disposables.Disposable) obj);
                break;
        }
    }

    @Override
    public void onFocus(Boolean hasFocus) {
        // hasFocus is a boxed Boolean and is passed on as is, so a null value reaches the handler
        // unchanged.
        SaleSaleDialog.onMoneyFocusChanged(dialog, hasFocus);
    }

    @Override
    public void onNext(Object obj) {
        SaleSaleDialog.onItemStockInfoLoaded(dialog, (ItemStockInfoBean) obj);
    }

    @Override
    public void confirm(String year, String month, String day) {
        SaleSaleDialog.onProductDateSelected(dialog, year, month, day);
    }

    @Override
    public void select(ItemUnit unit) {
        SaleSaleDialog.onPackageUnitSelected(dialog, unit);
    }
}
