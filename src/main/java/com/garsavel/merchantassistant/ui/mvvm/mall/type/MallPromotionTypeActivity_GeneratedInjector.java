/*
 * Lets the activity component fill the type activity's fields through one method.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.type;

public interface MallPromotionTypeActivity_GeneratedInjector {
    void injectMallPromotionTypeActivity(MallPromotionTypeActivity mallPromotionTypeActivity);
}
