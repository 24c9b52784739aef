/*
 * Lets a dependency component fill the activity's injected fields; the activity base class casts
 * its component to this type before calling it.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass;

public interface FreshPurchaseItemClassGroupDetailActivity_GeneratedInjector {
  void injectFreshPurchaseItemClassGroupDetailActivity(
      FreshPurchaseItemClassGroupDetailActivity freshPurchaseItemClassGroupDetailActivity);
}
