/*
 * Provides a new ShelvesInventoryListViewModel on every get, through one shared factory object.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory;

public final class ShelvesInventoryListViewModel_Factory implements javax.inject.Provider {
  @Override
  public ShelvesInventoryListViewModel get() {
    return newInstance();
  }

  public static ShelvesInventoryListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShelvesInventoryListViewModel newInstance() {
    return new ShelvesInventoryListViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Created once, on the first create call, because the JVM initializes InstanceHolder lazily
     * and only once.
     */
    static final ShelvesInventoryListViewModel_Factory INSTANCE = new ShelvesInventoryListViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
