/*
 * Supplies ShelvesInventoryBatchViewModel through javax.inject.Provider. create returns one shared
 * factory kept in a lazily loaded holder class, and each get builds a new view model through
 * newInstance.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch;

import javax.inject.Provider;

public final class ShelvesInventoryBatchViewModel_Factory implements Provider {
  @Override
  public ShelvesInventoryBatchViewModel get() {
    return newInstance();
  }

  public static ShelvesInventoryBatchViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShelvesInventoryBatchViewModel newInstance() {
    return new ShelvesInventoryBatchViewModel();
  }

  public static final class InstanceHolder {
    static final ShelvesInventoryBatchViewModel_Factory INSTANCE = new ShelvesInventoryBatchViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
