/*
 * Adapts Kotlin's one-argument function type to eighteen static FreshPurchaseActivity handlers,
 * chosen by an index fixed at construction. Each instance captures the activity and the index.
 * invoke casts the incoming value to the type the chosen handler expects, forwards it together
 * with the activity, and returns the handler's result. Indexes 0 to 16 each map to one handler,
 * and every other index falls to onWaveSelected.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp;
import com.garsavel.merchantassistant.net.response.WaveBean;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateLoadingDialogUiEvent;

import java.util.List;

public final class FreshPurchaseActivityFunction implements kotlin.jvm.functions.Function1 {
    /**
     * Picks the branch in invoke. It is final and set once, so an instance always routes to the
     * same handler for its whole life.
     */
    public final int caseIndex;
    public final FreshPurchaseActivity activity;
    public FreshPurchaseActivityFunction(FreshPurchaseActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object value) {
        // The cast in each branch must match what the caller passes for that index. A mismatched
        // pairing fails with ClassCastException at the cast, before the handler runs.
        switch (caseIndex) {
            case 0: return FreshPurchaseActivity.onWaveChanged(activity, (WaveBean) value);
            case 1: return FreshPurchaseActivity.onTipMessage(activity, (String) value);
            case 2: return FreshPurchaseActivity.onGenerateLoadingDialogEvent(activity, (GenerateLoadingDialogUiEvent) value);
            case 3: return FreshPurchaseActivity.onShowNoGrantRequestBranchesEvent(activity, (ShowNoGrantRequestBranchesUiEvent) value);
            case 4: return FreshPurchaseActivity.onErrorMessage(activity, (String) value);
            case 5: return FreshPurchaseActivity.onBackClick(activity, (ImageView) value);
            case 6: return FreshPurchaseActivity.onDateClick(activity, (TextView) value);
            case 7: return FreshPurchaseActivity.onWaveClick(activity, (TextView) value);
            case 8: return FreshPurchaseActivity.onDeliveryCenterClick(activity, (TextView) value);
            case 9: return FreshPurchaseActivity.onGenerateClick(activity, (TextView) value);
            case 10: return FreshPurchaseActivity.onRequestPriceClick(activity, (TextView) value);
            case 11: return FreshPurchaseActivity.onPsBranchLoaded(activity, (GetFreashPrBillPsBranchResp) value);
            case 12: return FreshPurchaseActivity.onPurchaseClick(activity, (TextView) value);
            case 13: return FreshPurchaseActivity.onReceiveClick(activity, (TextView) value);
            case 14: return FreshPurchaseActivity.onWaveLoaded(activity, (WaveBean) value);
            case 15: return FreshPurchaseActivity.onDeliveryListLoaded(activity, (List) value);
            case 16: return FreshPurchaseActivity.onWaveConfirmed(activity, (WaveBean) value);
            // Any index outside 0 to 16, including a negative one, lands here, so value must then
            // be a WaveBean.
            default: return FreshPurchaseActivity.onWaveSelected(activity, (WaveBean) value);
        }
    }
}
