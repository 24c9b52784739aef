/*
 * Success listener that pairs a List result with a PendingTakeBean captured at construction. It
 * hands both, with the SalePresenter, to one of two static handlers.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.db.bean.PendingTakeBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

/**
 * 携带挂单数据,按 caseIndex 分发到 SalePresenter 的结果回调
 */
public final class SalePendingTakeListener implements OnSuccessListener {
    public final SalePresenter presenter;
    /**
     * Fixed at creation, so each different bean needs its own listener instance.
     */
    public final PendingTakeBean takeBean;
    public final int caseIndex;

    public SalePendingTakeListener(SalePresenter presenter, PendingTakeBean bean, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
        this.takeBean = bean;
    }

    @Override
    public final void onNext(Object result) {
        // 0 routes to onPendingTakeList and every other index routes to onPendingTakeListDefault.
        switch (caseIndex) {
            case 0:
                SalePresenter.onPendingTakeList(presenter, takeBean, (List) result);
                break;
            default:
                SalePresenter.onPendingTakeListDefault(presenter, takeBean, (List) result);
        }
    }
}
