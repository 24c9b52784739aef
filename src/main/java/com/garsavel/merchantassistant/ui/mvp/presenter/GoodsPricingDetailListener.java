/*
 * Success listener that hands a List result to one of three static GoodsPricingDetailPresenter
 * bridges, with the presenter and the choice of bridge fixed at construction.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

/**
 * 按 index 分发到 GoodsPricingDetailPresenter 的结果回调
 */
public final class GoodsPricingDetailListener implements OnSuccessListener {
    public final GoodsPricingDetailPresenter presenter;
    public final int index;

    public GoodsPricingDetailListener(GoodsPricingDetailPresenter target, int index) {
        this.index = index;
        this.presenter = target;
    }

    @Override
    public final void onNext(Object result) {
        // 0 routes to displayBranchNameBridge, 1 to orderCreateSingleBridge and every other value
        // to orderCreateAllBridge. Each path casts the result to a raw List.
        switch (index) {
            case 0:
                GoodsPricingDetailPresenter.displayBranchNameBridge(presenter, (List) result);
                break;
            case 1:
                GoodsPricingDetailPresenter.orderCreateSingleBridge(presenter, (List) result);
                break;
            default:
                GoodsPricingDetailPresenter.orderCreateAllBridge(presenter, (List) result);
        }
    }
}
