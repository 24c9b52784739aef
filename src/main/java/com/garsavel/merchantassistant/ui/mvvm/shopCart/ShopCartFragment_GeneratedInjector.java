/*
 * Declares the injection method that Hilt_ShopCartFragment.inject calls with the fragment.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart;

public interface ShopCartFragment_GeneratedInjector {
    void injectShopCartFragment(ShopCartFragment shopCartFragment);
}
