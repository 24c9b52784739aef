/*
 * Declares the one method Hilt_MallPromotionListActivity calls, after a cast, to inject fields
 * into the activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall;

public interface MallPromotionListActivity_GeneratedInjector {
    void injectMallPromotionListActivity(MallPromotionListActivity mallPromotionListActivity);
}
