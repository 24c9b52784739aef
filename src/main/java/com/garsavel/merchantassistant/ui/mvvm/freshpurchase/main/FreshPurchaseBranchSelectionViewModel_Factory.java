/*
 * Builds FreshPurchaseBranchSelectionViewModel instances, which need no dependencies. get and
 * newInstance both construct a new object on every call, while create hands out one shared
 * factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public final class FreshPurchaseBranchSelectionViewModel_Factory implements javax.inject.Provider<FreshPurchaseBranchSelectionViewModel> {
  @Override
  public FreshPurchaseBranchSelectionViewModel get() {
    return newInstance();
  }

  public static FreshPurchaseBranchSelectionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FreshPurchaseBranchSelectionViewModel newInstance() {
    return new FreshPurchaseBranchSelectionViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder, through Java's lazy class initialization.
     */
    static final FreshPurchaseBranchSelectionViewModel_Factory INSTANCE = new FreshPurchaseBranchSelectionViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
