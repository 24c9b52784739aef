/*
 * Acts as an OnSuccessListener that hands an HttpResult to one of five static presenter forward
 * methods, picked by index. The presenter, activity and string captured at construction go along
 * with the result, and since every field is final an instance always takes the same path.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

public final class EditorActionListener implements OnSuccessListener {
    public final int index;
    public final FreshPurchaseReportPresenter presenter;
    public final FreshPurchaseReportActivity activity;
    /**
     * Captured once and passed unchanged to whichever forward method the index selects.
     */
    public final String text;

    public EditorActionListener(FreshPurchaseReportPresenter freshPurchaseReportPresenter, FreshPurchaseReportActivity freshPurchaseReportActivity, String text, int index) {
        this.index = index;
        this.presenter = freshPurchaseReportPresenter;
        this.activity = freshPurchaseReportActivity;
        this.text = text;
    }

    @Override
    public final void onNext(Object obj) {
        // Indexes 0 to 3 each map to one method, and every other index, negatives included, goes
        // to forwardAuditPurchase. Each branch returns right after its call, so exactly one method
        // runs per onNext.
        switch (index) {
            case 0:
                FreshPurchaseReportPresenter.forwardAudioAll(this.presenter, this.activity, this.text, (HttpResult) obj);
                return;
            case 1:
                FreshPurchaseReportPresenter.forwardAudioAllYs(this.presenter, this.activity, this.text, (HttpResult) obj);
                return;
            case 2:
                FreshPurchaseReportPresenter.forwardAuditWareHouse(this.presenter, this.activity, this.text, (HttpResult) obj);
                return;
            case 3:
                FreshPurchaseReportPresenter.forwardRealAuditDelivery(this.presenter, this.activity, this.text, (HttpResult) obj);
                return;
            default:
                FreshPurchaseReportPresenter.forwardAuditPurchase(this.presenter, this.activity, this.text, (HttpResult) obj);
                return;
        }
    }
}
