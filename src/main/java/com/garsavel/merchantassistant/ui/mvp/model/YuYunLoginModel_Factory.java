/*
 * Provides YuYunLoginModel instances with no fields to inject. create always returns one shared
 * factory from the holder class, while get and newInstance build a new model on every call.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import javax.inject.Provider;

public final class YuYunLoginModel_Factory implements Provider<YuYunLoginModel> {
  @Override
  public YuYunLoginModel get() {
    return newInstance();
  }

  public static YuYunLoginModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YuYunLoginModel newInstance() {
    return new YuYunLoginModel();
  }

  /**
   * The JVM initializes this class on first access, so INSTANCE is created once, lazily, without
   * explicit locking.
   */
  public static final class InstanceHolder {
    static final YuYunLoginModel_Factory INSTANCE = new YuYunLoginModel_Factory();

    private InstanceHolder() {}
  }
}
