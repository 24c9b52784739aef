/*
 * Lets the activity component fill a PromotionListActivity's injected fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

public interface PromotionListActivity_GeneratedInjector {
  void injectPromotionListActivity(PromotionListActivity promotionListActivity);
}
