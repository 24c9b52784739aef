/*
 * Routes presenter results that come from requests tied to a shop code and a date. The constructor
 * captures the presenter, the shop code, the date and an action code. onNext then passes the
 * untyped result, led by the captured values, to one of three static FreshPurchasePresenter
 * handlers.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.net.response.GetFreashPrBillBranchForYunFanResponse;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData;

import java.util.List;

// Passes a result together with the shop code and date to the presenter handler selected by action.
public final class FreshPurchaseBranchResultListener implements OnSuccessListener {
    public final int action;

    public FreshPurchaseBranchResultListener(FreshPurchasePresenter presenter, String shopCode, String requestDate, int action) {
        this.action = action;
        this.presenter = presenter;
        this.shopCode = shopCode;
        this.date = requestDate;
    }

    public final FreshPurchasePresenter presenter;
    public final String shopCode;
    public final String date;

    @Override
    public final void onNext(Object o) {
        // Label order does not change matching, so the default placed before case 0 still catches
        // only values other than 0 and 1; for example, action 2 reaches onBranchItemNamesNext.
        switch (action) {
            case 1:
                FreshPurchasePresenter.onBranchListNext(presenter, shopCode, date, (List) o);
                break;
            default:
                FreshPurchasePresenter.onBranchItemNamesNext(presenter, shopCode, date, (CommonData.ItemNames) o);
                break;
            case 0:
                FreshPurchasePresenter.onBranchResponseNext(presenter, shopCode, date, (GetFreashPrBillBranchForYunFanResponse) o);
                break;
        }
    }
}
