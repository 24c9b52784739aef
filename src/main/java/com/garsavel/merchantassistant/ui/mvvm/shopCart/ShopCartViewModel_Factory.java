package com.garsavel.merchantassistant.ui.mvvm.shopCart;

import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingShopCartModel;
import com.garsavel.merchantassistant.ui.mvp.model.ShopCartModel;

import lg.d_2;

/**
 * Each get builds a new ShopCartViewModel and reads both providers again.
 */
public final class ShopCartViewModel_Factory implements d_2 {
    private final d_2 goodPriceModelProvider;
    private final d_2 modelProvider;

    /**
     * Parameter order is modelProvider then goodPriceModelProvider, which matches the order
     * newInstance expects its models in.
     */
    private ShopCartViewModel_Factory(d_2 modelProvider, d_2 goodPriceModelProvider) {
        this.modelProvider = modelProvider;
        this.goodPriceModelProvider = goodPriceModelProvider;
    }

    public static ShopCartViewModel_Factory create(d_2 modelProvider, d_2 goodPriceModelProvider) {
        return new ShopCartViewModel_Factory(modelProvider, goodPriceModelProvider);
    }

    public static ShopCartViewModel newInstance(ShopCartModel shopCartModel, GoodsPricingShopCartModel goodsPricingShopCartModel) {
        return new ShopCartViewModel(shopCartModel, goodsPricingShopCartModel);
    }

    @Override
    public ShopCartViewModel get() {
        // A provider yielding the wrong type throws ClassCastException here.
        return newInstance((ShopCartModel) this.modelProvider.get(), (GoodsPricingShopCartModel) this.goodPriceModelProvider.get());
    }
}
