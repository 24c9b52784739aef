/*
 * A zero-argument callback that holds a DetailBean together with an ItemCardView. invoke passes
 * both to goodsAdapterItemLambda when kind is 0, and to addSearchedGoods for every other kind.
 */
package com.garsavel.merchantassistant.ui.view.cardview;

import com.garsavel.merchantassistant.net.response.DetailBean;

import kotlin.jvm.functions.Function0;

public final class ItemCardThunk implements Function0 {
    public final int kind;
    public final DetailBean bean;
    public final ItemCardView view;

    /**
     * The parameters come in the order bean, view, kind, which differs from the field order.
     */
    public ItemCardThunk(DetailBean detailBean, ItemCardView itemCardView, int kind) {
        this.kind = kind;
        this.bean = detailBean;
        this.view = itemCardView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind selects which ItemCardView callback this instance forwards to
        switch (this.kind) {
            case 0:
                // The bean is passed before the view, and the same order is used in both branches.
                return ItemCardView.goodsAdapterItemLambda(this.bean, this.view);
            default:
                return ItemCardView.addSearchedGoods(this.bean, this.view);
        }
    }
}
