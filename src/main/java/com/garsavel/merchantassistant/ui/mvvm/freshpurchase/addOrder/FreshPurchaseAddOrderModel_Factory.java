/*
 * Supplies a new FreshPurchaseAddOrderModel on every get call, from a factory shared as a single
 * instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder;

import javax.inject.Provider;

public final class FreshPurchaseAddOrderModel_Factory implements Provider {
  @Override
  public FreshPurchaseAddOrderModel get() {
    return newInstance();
  }

  public static FreshPurchaseAddOrderModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FreshPurchaseAddOrderModel newInstance() {
    return new FreshPurchaseAddOrderModel();
  }

  /**
   * Loaded on the first create call, so the shared factory is built lazily and only once, guarded
   * by JVM class initialization.
   */
  public static final class InstanceHolder {
    static final FreshPurchaseAddOrderModel_Factory INSTANCE = new FreshPurchaseAddOrderModel_Factory();

    private InstanceHolder() {
    }
  }
}
