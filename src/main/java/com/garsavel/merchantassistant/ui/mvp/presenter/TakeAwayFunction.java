/*
 * Kotlin one-argument function that routes a result to one of three static TakeAwayPresenter
 * handlers chosen by caseIndex.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.response.RefundXQWMOrderResp;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 按 caseIndex 调用 TakeAwayPresenter 的静态回调
 */
public final class TakeAwayFunction implements Function1 {
    public final TakeAwayPresenter presenter;
    public final int caseIndex;

    public TakeAwayFunction(TakeAwayPresenter presenter, int caseIndex) {
        this.presenter = presenter;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object result) {
        // 0 expects a RefundXQWMOrderResp, 1 a List, and any other index a Throwable for
        // onInsertErrorNotice. The cast fails if the caller passes another type.
        switch (caseIndex) {
            case 0:
                return TakeAwayPresenter.onRefundXQWMOrderResult(presenter, (RefundXQWMOrderResp) result);

            case 1:
                return TakeAwayPresenter.onQueryWSCOrderList(presenter, (List) result);
            default:
                return TakeAwayPresenter.onInsertErrorNotice(presenter, (Throwable) result);
        }
    }
}
