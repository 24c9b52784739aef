/*
 * Lets the activity component fill the detail activity's fields through one method.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail;

public interface MallPromotionDetailActivity_GeneratedInjector {
    void injectMallPromotionDetailActivity(MallPromotionDetailActivity mallPromotionDetailActivity);
}
