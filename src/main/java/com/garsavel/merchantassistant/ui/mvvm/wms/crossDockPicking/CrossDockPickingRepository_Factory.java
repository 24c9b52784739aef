/*
 * Supplies CrossDockPickingRepository for dependency injection. create hands back one shared
 * factory from InstanceHolder, and get constructs a fresh repository on every call.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking;

public final class CrossDockPickingRepository_Factory implements javax.inject.Provider {
  public static final class InstanceHolder {
    static final CrossDockPickingRepository_Factory INSTANCE = new CrossDockPickingRepository_Factory();

    private InstanceHolder() {
    }
  }

  @Override
  public CrossDockPickingRepository get() {
    return newInstance();
  }

  public static CrossDockPickingRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CrossDockPickingRepository newInstance() {
    return new CrossDockPickingRepository();
  }
}
