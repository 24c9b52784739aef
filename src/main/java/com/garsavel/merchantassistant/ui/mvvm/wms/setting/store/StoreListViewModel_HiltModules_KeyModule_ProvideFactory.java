/*
 * Offers KeyModule's boolean, boxed, through the Provider interface; create always returns one
 * shared instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting.store;

import javax.inject.Provider;

public final class StoreListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoreListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoreListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder; JVM class initialization runs once under the JVM's
     * own lock, so no explicit locking is needed.
     */
    static final StoreListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
