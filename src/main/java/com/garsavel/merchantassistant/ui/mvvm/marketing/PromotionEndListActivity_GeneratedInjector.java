/*
 * Lets the activity component fill a PromotionEndListActivity's injected fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

public interface PromotionEndListActivity_GeneratedInjector {
  void injectPromotionEndListActivity(PromotionEndListActivity promotionEndListActivity);
}
