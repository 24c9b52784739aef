/*
 * Puts eight static handlers from PromotionColumnView, PromotionEndDetailAty and
 * PromotionWaySelectActivity behind one Kotlin function type, so one class can serve as any of
 * these callbacks.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetVipTypeResp;

// Forwards the argument to one of several static callbacks, chosen by id.
public final class PromotionResultDispatcher implements kotlin.jvm.functions.Function1 {
    public final int id;

    public PromotionResultDispatcher(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0 to 6 have explicit cases; any other id, including a negative one, reaches
        // handleResult and needs a kotlin.Unit argument. Each cast must match its id: id 4 takes a
        // Throwable, ids 0 and 3 a BranchInfo, and a wrong type throws ClassCastException.
        switch (this.id) {
            case 0:
                return PromotionColumnView.firstBranchValue((BranchInfo) obj);
            case 1:
                return PromotionColumnView.secondVipTypeValue((GetVipTypeResp) obj);
            case 2:
                return PromotionColumnView.firstVipTypeValue((GetVipTypeResp) obj);
            case 3:
                return PromotionColumnView.secondBranchValue((BranchInfo) obj);
            case 4:
                return PromotionColumnView.onError((Throwable) obj);
            case 5:
                return PromotionColumnView.fromText((String) obj);
            case 6:
                return PromotionEndDetailAty.detailValue((DetailBean) obj);
            default:
                return PromotionWaySelectActivity.handleResult((kotlin.Unit) obj);
        }
    }
}
