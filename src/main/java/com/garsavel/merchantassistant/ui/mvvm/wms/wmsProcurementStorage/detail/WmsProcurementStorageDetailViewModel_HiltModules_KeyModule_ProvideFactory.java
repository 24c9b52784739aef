/*
 * Wraps KeyModule.provide() from WmsProcurementStorageDetailViewModel_HiltModules as a Provider of
 * Boolean. get() boxes its true result, and create() returns one shared instance that
 * InstanceHolder builds only when that class is first loaded.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail;

import javax.inject.Provider;

public final class WmsProcurementStorageDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WmsProcurementStorageDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WmsProcurementStorageDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final WmsProcurementStorageDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WmsProcurementStorageDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
