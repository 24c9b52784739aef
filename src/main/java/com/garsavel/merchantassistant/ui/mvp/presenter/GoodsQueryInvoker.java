/*
 * Lets GoodsQueryPresenter hand four result callbacks to code that expects a Kotlin Function1.
 * Each is bound to the same presenter, and kind picks which one runs.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.response.GetReportItemSaleResponseDATA1;
import com.garsavel.merchantassistant.net.response.GoodsInfoBean;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GoodsQueryInvoker implements Function1 {
    public final GoodsQueryPresenter presenter;
    public final int kind;

    public GoodsQueryInvoker(GoodsQueryPresenter goodsQueryPresenter, int i) {
        this.kind = i;
        this.presenter = goodsQueryPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0, 1 and 2 go to the recent purchase, goods info and promotion handlers. Any other
        // value is treated as a recent sales result, so its argument must be a
        // GetReportItemSaleResponseDATA1 or the cast throws.
        int i = this.kind;
        if (i == 0) {
            return GoodsQueryPresenter.onRecentPurchaseLoaded(this.presenter, (List) obj);
        }
        if (i == 1) {
            return GoodsQueryPresenter.onGoodsInfoLoaded(this.presenter, (GoodsInfoBean) obj);
        }
        if (i == 2) {
            return GoodsQueryPresenter.onPromotionListLoaded(this.presenter, (List) obj);
        }
        return GoodsQueryPresenter.onRecentSalesLoaded(this.presenter, (GetReportItemSaleResponseDATA1) obj);
    }
}
