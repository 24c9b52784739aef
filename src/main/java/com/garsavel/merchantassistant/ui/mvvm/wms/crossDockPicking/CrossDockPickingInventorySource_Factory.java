/*
 * Supplies CrossDockPickingInventorySource for dependency injection. create returns one shared
 * factory held by InstanceHolder, while get builds a new source on every call, so nothing here is
 * cached.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking;

public final class CrossDockPickingInventorySource_Factory implements javax.inject.Provider {
  public static final class InstanceHolder {
    static final CrossDockPickingInventorySource_Factory INSTANCE = new CrossDockPickingInventorySource_Factory();

    private InstanceHolder() {
    }
  }

  @Override
  public CrossDockPickingInventorySource get() {
    return newInstance();
  }

  public static CrossDockPickingInventorySource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CrossDockPickingInventorySource newInstance() {
    return new CrossDockPickingInventorySource();
  }
}
