/*
 * Provides YunFanLoginModel instances with no fields to inject. create always returns one shared
 * factory kept in the holder class, while get and newInstance construct a new model on each call.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import javax.inject.Provider;

public final class YunFanLoginModel_Factory implements Provider<YunFanLoginModel> {
  @Override
  public YunFanLoginModel get() {
    return newInstance();
  }

  public static YunFanLoginModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YunFanLoginModel newInstance() {
    return new YunFanLoginModel();
  }

  /**
   * Loaded only when create first reads INSTANCE, which gives lazy, single creation through JVM
   * class initialization.
   */
  public static final class InstanceHolder {
    static final YunFanLoginModel_Factory INSTANCE = new YunFanLoginModel_Factory();

    private InstanceHolder() {}
  }
}
