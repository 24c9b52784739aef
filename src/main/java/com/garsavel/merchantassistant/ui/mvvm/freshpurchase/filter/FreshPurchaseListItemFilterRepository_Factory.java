/*
 * Provides a new FreshPurchaseListItemFilterRepository on every get, while create always returns
 * the one factory held in InstanceHolder.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter;

public final class FreshPurchaseListItemFilterRepository_Factory implements javax.inject.Provider {
  @Override
  public FreshPurchaseListItemFilterRepository get() {
    return newInstance();
  }

  public static FreshPurchaseListItemFilterRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FreshPurchaseListItemFilterRepository newInstance() {
    return new FreshPurchaseListItemFilterRepository();
  }

  /**
   * The nested holder delays building INSTANCE until create first touches it, and JVM class
   * initialization ensures it is built once.
   */
  public static final class InstanceHolder {
    static final FreshPurchaseListItemFilterRepository_Factory INSTANCE = new FreshPurchaseListItemFilterRepository_Factory();

    private InstanceHolder() {}
  }
}
