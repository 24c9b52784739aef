/*
 * Lets the activity component fill a PriceLevelSelectAty's injected fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelSelect;

public interface PriceLevelSelectAty_GeneratedInjector {
    void injectPriceLevelSelectAty(PriceLevelSelectAty priceLevelSelectAty);
}
