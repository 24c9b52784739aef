/*
 * Supplies FreshPurchaseCostModel instances through its no-argument constructor. get builds a new
 * model on every call, while create hands out one shared factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import javax.inject.Provider;

public final class FreshPurchaseCostModel_Factory implements Provider {
  @Override
  public FreshPurchaseCostModel get() {
    return newInstance();
  }

  public static FreshPurchaseCostModel_Factory create() {
    // InstanceHolder is loaded only on first use, so the shared factory is built lazily and
    // exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static FreshPurchaseCostModel newInstance() {
    return new FreshPurchaseCostModel();
  }

  public static final class InstanceHolder {
    static final FreshPurchaseCostModel_Factory INSTANCE = new FreshPurchaseCostModel_Factory();

    private InstanceHolder() {
    }
  }
}
