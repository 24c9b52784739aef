/*
 * Supplies the Boolean from ShelfSequenceViewModel_HiltModules.KeyModule.provide() through a
 * Provider, sharing one factory instance held in InstanceHolder.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence;

import javax.inject.Provider;

public final class ShelfSequenceViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // The primitive true from provide() is autoboxed to a Boolean here to fit the Provider return
    // type.
    return provide();
  }

  public static ShelfSequenceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShelfSequenceViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ShelfSequenceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShelfSequenceViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
