/*
 * Exposes ShelfManagerViewModel's KeyModule.provide() as a Provider<Boolean>. create() returns one
 * shared instance, and both get() and the static provide() yield true.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShelfManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing the primitive true makes get() return Boolean.TRUE.
    return provide();
  }

  public static ShelfManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShelfManagerViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this nested class once, on the first create() call, which builds the
  // single INSTANCE.
  public static final class InstanceHolder {
    static final ShelfManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShelfManagerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
