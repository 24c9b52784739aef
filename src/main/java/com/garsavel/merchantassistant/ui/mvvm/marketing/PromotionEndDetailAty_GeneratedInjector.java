/*
 * Lets the activity component fill a PromotionEndDetailAty's injected fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

public interface PromotionEndDetailAty_GeneratedInjector {
  void injectPromotionEndDetailAty(PromotionEndDetailAty promotionEndDetailAty);
}
