/*
 * Creates ShopCartViewModel from two providers, one for ShopCartModel and one for
 * GoodsPricingShopCartModel. It works either through get or by calling newInstance directly with
 * both models.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart;

import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingShopCartModel;
import com.garsavel.merchantassistant.ui.mvp.model.ShopCartModel;

import javax.inject.Provider;

public final class ShopCartViewModel_Factory implements Provider {
    private final Provider goodPriceModelProvider;
    private final Provider modelProvider;

    /**
     * Takes the cart model provider first and the pricing provider second, the reverse of the
     * field declarations. create passes them in the same order.
     */
    private ShopCartViewModel_Factory(Provider modelProvider, Provider goodPriceModelProvider) {
        this.modelProvider = modelProvider;
        this.goodPriceModelProvider = goodPriceModelProvider;
    }

    public static ShopCartViewModel_Factory create(Provider modelProvider, Provider goodPriceModelProvider) {
        return new ShopCartViewModel_Factory(modelProvider, goodPriceModelProvider);
    }

    public static ShopCartViewModel newInstance(ShopCartModel shopCartModel, GoodsPricingShopCartModel goodsPricingShopCartModel) {
        return new ShopCartViewModel(shopCartModel, goodsPricingShopCartModel);
    }

    @Override
    public ShopCartViewModel get() {
        return newInstance((ShopCartModel) this.modelProvider.get(), (GoodsPricingShopCartModel) this.goodPriceModelProvider.get());
    }
}
