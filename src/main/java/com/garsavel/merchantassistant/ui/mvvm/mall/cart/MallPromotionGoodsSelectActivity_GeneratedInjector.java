/*
 * Declares the single method Hilt_MallPromotionGoodsSelectActivity calls, after a cast, to inject
 * the activity's fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.cart;

public interface MallPromotionGoodsSelectActivity_GeneratedInjector {
    void injectMallPromotionGoodsSelectActivity(MallPromotionGoodsSelectActivity mallPromotionGoodsSelectActivity);
}
