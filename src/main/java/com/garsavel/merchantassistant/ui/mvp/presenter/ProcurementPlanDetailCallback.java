/*
 * Holds one list for two roles. As a Consumer it pairs that list with the incoming list to apply a
 * default supplier, and as a Function it maps both through RequestGoodsDetailPresenter. There is
 * no kind, so the interface the caller uses decides which role runs.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import java.util.List;

public final class ProcurementPlanDetailCallback implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    public final List list;

    public ProcurementPlanDetailCallback(List list) {
        this.list = list;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ProcurementPlanDetailPresenter.applyDefaultSupplier(this.list, (List) obj);
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return RequestGoodsDetailPresenter.mapDetailList(this.list, (List) obj);
    }
}
