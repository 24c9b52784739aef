/*
 * Exposes KeyModule.provide() as a Provider<Boolean>. create() hands out one shared instance, and
 * both get() and the static provide() yield true.
 */
package com.garsavel.merchantassistant.ui.mvvm.branchSupplier;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BranchSupplierViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed, so get() returns Boolean.TRUE.
    return provide();
  }

  public static BranchSupplierViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BranchSupplierViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this nested class once, on the first create() call, and that single
  // initialization builds INSTANCE.
  public static final class InstanceHolder {
    static final BranchSupplierViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BranchSupplierViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
