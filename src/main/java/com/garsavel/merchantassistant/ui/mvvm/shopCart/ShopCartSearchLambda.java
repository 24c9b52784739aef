/*
 * Kotlin Function1 that captures the search context: the view model, a Context, a ShopCartHelper,
 * two flags and two strings. When it is called with the result list, it passes all of them to
 * ShopCartViewModel$searchItems$3.applySearchResults. ShopCartConsumer variant 7 casts its handler
 * to this type and hands it to invokeSuccessCallback.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart;

import android.content.Context;

import com.garsavel.merchantassistant.ui.helper.ShopCartHelper;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ShopCartSearchLambda
        implements Function1 {

    public final Context context;

    public final ShopCartViewModel viewModel;

    public final ShopCartHelper helper;

    public final boolean flag;

    public final String query;

    public final String keyword;

    public final boolean inStock;

    public ShopCartSearchLambda(ShopCartViewModel viewModel, Context context, ShopCartHelper helper, boolean flag, String query, String keyword, boolean inStock) {
        this.viewModel = viewModel;
        this.context=context;
        this.helper=helper;
        this.flag=flag;
        this.query=query;
        this.keyword=keyword;
        this.inStock = inStock;
    }

    @Override
    public final Object invoke(Object param) {
        // The argument must be a List or null; any other type throws ClassCastException before
        // applySearchResults runs.
        return ShopCartViewModel$searchItems$3.applySearchResults(this.viewModel, this.context, this.helper, this.flag, this.query, this.keyword, this.inStock, (List) param);
    }
}
