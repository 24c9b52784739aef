/*
 * Supplies WmsProcurementStorageListViewModel instances through the Provider interface. The
 * factory itself is a lazily created singleton held in InstanceHolder, while every get() builds a
 * new view model with no dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage;

import javax.inject.Provider;

public final class WmsProcurementStorageListViewModel_Factory implements Provider {
  @Override
  public WmsProcurementStorageListViewModel get() {
    return newInstance();
  }

  public static WmsProcurementStorageListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WmsProcurementStorageListViewModel newInstance() {
    return new WmsProcurementStorageListViewModel();
  }

  public static final class InstanceHolder {
    static final WmsProcurementStorageListViewModel_Factory INSTANCE = new WmsProcurementStorageListViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
