/*
 * Supplies FreshPurchaseBulkPurchaseViewModel objects, which need no dependencies. create always
 * returns the one shared factory, which InstanceHolder creates when it is first used. get and
 * newInstance each construct a new view model on every call.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import dagger.internal.Provider;

public final class FreshPurchaseBulkPurchaseViewModel_Factory implements Provider<FreshPurchaseBulkPurchaseViewModel> {
  @Override
  public FreshPurchaseBulkPurchaseViewModel get() {
    return newInstance();
  }

  public static FreshPurchaseBulkPurchaseViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FreshPurchaseBulkPurchaseViewModel newInstance() {
    return new FreshPurchaseBulkPurchaseViewModel();
  }

  public static final class InstanceHolder {
    static final FreshPurchaseBulkPurchaseViewModel_Factory INSTANCE = new FreshPurchaseBulkPurchaseViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
