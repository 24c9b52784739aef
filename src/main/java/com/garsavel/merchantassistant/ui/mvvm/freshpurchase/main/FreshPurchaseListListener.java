/*
 * Gathers many single-method callback roles into one class: RxJava consumer, mapper, predicate and
 * source, plus success, adapter-click and general callbacks. Behaviour depends on which interface
 * method the caller invokes and on an index fixed at construction. The untyped target is cast
 * inside each method, so an instance only works for the method its index belongs to. The listed
 * cases are 0, 5, 6, 7 and 13 in accept; 3, 4, 8, 12 and 15 in one-argument apply; 9 and 14 in
 * test; 19, 20 and 21 in onItemClick; and 23 in onItemChildClick. Each method's default takes
 * every other index.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.FreshPurchaseFunction;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.ItemClassCallback;
import com.garsavel.merchantassistant.util.Callback;

import java.io.File;
import java.util.List;

public final class FreshPurchaseListListener implements io.reactivex.functions.Consumer, Callback, OnSuccessListener, io.reactivex.functions.Function,
        io.reactivex.functions.Predicate, qg.b_2, io.reactivex.ObservableOnSubscribe,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Its runtime class depends on the method and the index, from presenters and dialogs to a
     * String or a MutableLiveData, so it is declared as Object.
     */
    public final Object target;

    /**
     * Read by accept, apply(Object), test, onItemClick and onItemChildClick to pick a branch. The
     * two-argument apply, onNext, subscribe and callBack ignore it.
     */
    public final int caseIndex;

    public FreshPurchaseListListener(Object target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object apply(Object first, Object second) {
        // Ignores caseIndex. The target must be a FreshPurchaseBiFunction, and both values reach
        // combineResults untouched.
        return FreshPurchaseListPresenter.combineResults((FreshPurchaseBiFunction) target, first, second);
    }

    @Override
    public Object apply(Object value) {
        // Index 4 calls an instance method on the presenter. The other branches call static
        // helpers that take the target as their first argument.
        switch (caseIndex) {
            case 3:
                return FreshPurchaseDeliveryViewModel.mapInitObserveResult((FreshPurchaseMixedFunction) target, value);
            case 4:
                return ((FreshPurchaseListPresenter) target).createPrintDataMap((List) value);
            case 8:
                return FreshPurchaseListPresenter.applyResult((FreshPurchaseResultMapper) target, value);
            case 12:
                return FreshPurchaseListPresenter.applyCheckStatusMapper((FreshPurchaseStatusMapper) target, value);
            case 15:
                return FreshPurchaseOrderFreshPurchaseModel.mapSetTempOrder((FreshPurchaseStatusMapper) target, value);
            default:
                // Any unlisted index, including those meant for other methods, reaches
                // mapRequestGoodsPrice with a FreshPurchaseMixedFunction target.
                return FreshPurchaseOrderFreshPurchaseModel.mapRequestGoodsPrice((FreshPurchaseMixedFunction) target, value);
        }
    }

    @Override
    public void onNext(Object value) {
        // Always treats target as the order activity's success holder, whatever caseIndex is.
        FreshPurchaseOrderActivity$2.onSuccess((FreshPurchaseOrderActivity$2) target, value);
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        // Here the target is a String, which emitPrintFreshPurchaseTotal receives together with
        // the emitter, so this role needs an instance built around a string.
        FreshPurchaseListPresenter.emitPrintFreshPurchaseTotal((String) target, emitter);
    }

    /**
     * Indexes 0, 5, 6, 7 and 13 are listed. Every other index reaches the default, which casts
     * target to MutableLiveData and value to String.
     */
    @Override
    public void accept(Object value) {
        switch (caseIndex) {
            case 0:
                FreshPurchaseListActivity$4.onFileSaved((FreshPurchaseListActivity$4) target, (File) value);
                break;
            case 5:
                FreshPurchaseListModel.onGetDataList((FreshPurchaseModelCallback) target, value);
                break;
            case 6:
                FreshPurchaseListModel.onGetDataDelivery((FreshPurchaseModelCallback) target, value);
                break;
            case 7:
                FreshPurchaseListModel.onGoToDetailMe((ItemClassCallback) target, value);
                break;
            case 13:
                FreshPurchaseListPresenter.invokeLoadStatusCallback((FreshPurchaseMixedFunction) target, value);
                break;
            default:
                ((MutableLiveData) target).j((String) value);
                break;
        }
    }

    @Override
    public void callBack(Object value) {
        // Hands the androidx ActivityResult to the check-goods handler; caseIndex plays no part
        // here.
        FreshPurchaseListActivity$8.handleCheckGoodsResult((FreshPurchaseListActivity$8) target, (androidx.activity.result.ActivityResult) value);
    }

    @Override
    public boolean test(Object value) {
        switch (caseIndex) {
            case 9:
                return FreshPurchaseListPresenter.filterPrintFreshPurchaseTotal((ItemClassCallback) target, value);
            case 14:
                return FreshPurchaseOrderFreshPurchaseModel.filterDeleteBill((FreshPurchaseFunction) target, value);
            default:
                // Indexes other than 9 and 14 reach filterGetRequest, which uses the same
                // FreshPurchaseFunction target type as index 14.
                return FreshPurchaseOrderFreshPurchaseModel.filterGetRequest((FreshPurchaseFunction) target, value);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each branch passes adapter, view and position straight to a static handler; position is
        // not range-checked here.
        switch (caseIndex) {
            case 19:
                FreshPurchaseRequestPriceSupActivity.onSupItemClick((FreshPurchaseRequestPriceSupActivity) target, adapter, view, position);
                break;
            case 20:
                FreshPurchaseSelectDeliveryCenterDialog.onDeliveryItemClick((FreshPurchaseSelectDeliveryCenterDialog) target, adapter, view, position);
                break;
            case 21:
                ItemBottomDialog.onItemClick((ItemBottomDialog) target, adapter, view, position);
                break;
            default:
                // Every index other than 19, 20 and 21 reaches this branch, so the target must
                // then be a SelectBranchListDialog.
                SelectBranchListDialog.onItemClick((SelectBranchListDialog) target, adapter, view, position);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (caseIndex) {
            case 23:
                SelectSupplierCenterDialog.onItemChildClick((SelectSupplierCenterDialog) target, adapter, view, position);
                break;
            default:
                // Any index but 23 reaches SelectSupplierDialog.onItemClick, which reports the
                // supplier at position and dismisses that dialog.
                SelectSupplierDialog.onItemClick((SelectSupplierDialog) target, adapter, view, position);
                break;
        }
    }
}
