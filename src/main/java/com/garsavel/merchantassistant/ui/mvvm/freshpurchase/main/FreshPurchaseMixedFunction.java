/*
 * Implements Kotlin's Function1 for nine callbacks spread over dialogs, fragments, view models, a
 * presenter and an activity, picked by an index fixed at construction. invoke casts both the
 * stored target and the incoming value to the types that belong to the index, then returns the
 * handler's result. Indexes 0 to 7 each name one handler. Any other index calls the request-price
 * activity's back-click handler with an ImageButton.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.widget.ImageButton;
import android.widget.ImageView;

import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp;
import com.garsavel.merchantassistant.net.response.WaveBean;

import java.util.List;

public final class FreshPurchaseMixedFunction implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    /**
     * Usually the screen or model that owns the callback, but for index 2 it is a List and for
     * index 7 another Function1.
     */
    public final Object target;
    public FreshPurchaseMixedFunction(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (caseIndex) {
            case 0: return BaseLandscapeCenterDialog.onCloseClick((BaseLandscapeCenterDialog) target, (ImageView) value);
            case 1: return BaseListBottomDialog.onCloseClick((BaseListBottomDialog) target, (ImageView) value);
            // Both target and value are lists here, passed to mergeAreaBranches in that order.
            case 2: return FreshPurchaseDeliveryViewModel.mergeAreaBranches((List) target, (List) value);
            case 3: return FreshPurchaseListPresenter.storeStatusFromResponse((FreshPurchaseListPresenter) target, (GetFreashPrBillStatusResp) value);
            case 4: return FreshPurchaseOrderFragment.onTareQtyConfirmed((FreshPurchaseOrderFragment) target, (String) value);
            case 5: return FreshPurchaseOrderFreshPurchaseModel.submitPiDetail((FreshPurchaseOrderFreshPurchaseModel) target, (List) value);
            case 6: return FreshPurchaseOrderViewModel.getFreshPrBillPiDetailCallback((FreshPurchaseOrderViewModel) target, (List) value);
            case 7: return FreshPurchasePresenter.invokeWaveCallback((kotlin.jvm.functions.Function1) target, (WaveBean) value);
            default: return FreshPurchaseRequestPriceSupActivity.onBackClick((FreshPurchaseRequestPriceSupActivity) target, (ImageButton) value);
        }
    }
}
