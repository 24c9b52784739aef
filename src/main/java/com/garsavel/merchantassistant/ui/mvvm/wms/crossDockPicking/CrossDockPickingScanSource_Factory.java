/*
 * Supplies CrossDockPickingScanSource for dependency injection. create hands back one shared
 * factory from InstanceHolder, and get constructs a fresh scan source on every call.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking;

public final class CrossDockPickingScanSource_Factory implements javax.inject.Provider {
  public static final class InstanceHolder {
    static final CrossDockPickingScanSource_Factory INSTANCE = new CrossDockPickingScanSource_Factory();

    private InstanceHolder() {
    }
  }

  @Override
  public CrossDockPickingScanSource get() {
    return newInstance();
  }

  public static CrossDockPickingScanSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CrossDockPickingScanSource newInstance() {
    return new CrossDockPickingScanSource();
  }
}
