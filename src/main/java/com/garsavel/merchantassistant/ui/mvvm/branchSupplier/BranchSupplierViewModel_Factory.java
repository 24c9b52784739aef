/*
 * Supplies BranchSupplierViewModel through javax.inject's Provider. create() returns one shared
 * factory, while get() and newInstance() build a new view model on every call.
 */
package com.garsavel.merchantassistant.ui.mvvm.branchSupplier;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BranchSupplierViewModel_Factory implements Provider<BranchSupplierViewModel> {
  @Override
  public BranchSupplierViewModel get() {
    return newInstance();
  }

  public static BranchSupplierViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BranchSupplierViewModel newInstance() {
    return new BranchSupplierViewModel();
  }

  // Holder-class idiom: INSTANCE is built when create() first touches InstanceHolder, and class
  // initialization makes that thread-safe without locks.
  public static final class InstanceHolder {
    static final BranchSupplierViewModel_Factory INSTANCE = new BranchSupplierViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
