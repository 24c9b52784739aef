package com.garsavel.merchantassistant.ui.mvp.presenter;

import java.util.List;

/**
 * Has no kind. accept applies the default supplier and apply maps details, both against the same
 * captured list.
 */
public final class ProcurementPlanDetailCallback implements qg.d_2, qg.e_2 {
    public final List list;

    public ProcurementPlanDetailCallback(List list) {
        this.list = list;
    }

    @Override // qg.d_2
    public final void accept(Object obj) {
        ProcurementPlanDetailPresenter.applyDefaultSupplier(this.list, (List) obj);
    }

    @Override // qg.e_2
    public final Object apply(Object obj) {
        return RequestGoodsDetailPresenter.mapDetailList(this.list, (List) obj);
    }
}
