/*
 * Success listener bound to a GoodsPricingPresenter that forwards each result to one of four
 * static forward methods, casting it to the type that method takes. The index given at
 * construction selects the method.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.ShengxianOrderListResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

/**
 * 按 index 分发到 GoodsPricingPresenter 的结果回调
 */
public final class GoodsPricingListener implements OnSuccessListener {
    public final GoodsPricingPresenter presenter;
    public final int index;

    public GoodsPricingListener(GoodsPricingPresenter target, int index) {
        this.index = index;
        this.presenter = target;
    }

    @Override
    public final void onNext(Object result) {
        // The result type depends on the index: 0 needs a List, 1 and 2 an HttpResult, and any
        // other value a ShengxianOrderListResp. A mismatch throws ClassCastException before the
        // presenter is reached.
        switch (index) {
            case 0:
                GoodsPricingPresenter.forwardUpdateOrderList(presenter, (List) result);
                break;
            case 1:
                GoodsPricingPresenter.forwardDeleteFreshPricingSheetResult(presenter, (HttpResult) result);
                break;
            case 2:
                GoodsPricingPresenter.forwardDeleteSheetResult(presenter, (HttpResult) result);
                break;
            default:
                GoodsPricingPresenter.forwardFreshOrderListResp(presenter, (ShengxianOrderListResp) result);
        }
    }
}
