/*
 * Kotlin Function1 that forwards a UI event, with the captured view model and Context, to a static
 * handler in ShopCartScreenKt chosen by variant. Variant 0 handles a big-class selection, 1 a
 * small-class selection, and any other value a search-text edit.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart;

import android.content.Context;

import com.garsavel.merchantassistant.db.bean.ItemCls;

import kotlin.jvm.functions.Function1;

public final class ShopCartItemClickHandler
        implements Function1 {

    public final ShopCartViewModel viewModel;

    public final Context context;

    public final int variant;

    public ShopCartItemClickHandler(ShopCartViewModel viewModel, Context context, int variant) {
        this.variant=variant;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object param) {
        // The argument must be an ItemCls for variants 0 and 1 and a String for every other
        // variant, or the cast throws ClassCastException; null passes either cast.
        switch (variant) {
            case 0: {
                Context context=this.context;
                param = (ItemCls) param;
                return ShopCartScreenKt.onBigClsSelected(viewModel, context, (ItemCls) param);
            }
            case 1: {
                Context context=this.context;
                param = (ItemCls) param;
                return ShopCartScreenKt.onSmallClsSelected(viewModel, context, (ItemCls) param);
            }
            default: {
                Context context=this.context;
                param = (String) param;
                return ShopCartScreenKt.onSearchTextEdited(viewModel, context, (String) param);
            }
        }

    }

}
