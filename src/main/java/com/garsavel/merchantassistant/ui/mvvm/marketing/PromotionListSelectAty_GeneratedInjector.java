/*
 * Lets the activity component fill a PromotionListSelectAty's injected fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

public interface PromotionListSelectAty_GeneratedInjector {
  void injectPromotionListSelectAty(PromotionListSelectAty promotionListSelectAty);
}
