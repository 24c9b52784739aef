/*
 * Provides a fresh StoreListRepository, built with no arguments, on every get(). Create hands out
 * one shared factory from InstanceHolder, which JVM class initialization builds once on first use.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting.store;

import javax.inject.Provider;

public final class StoreListRepository_Factory implements Provider {
  @Override
  public StoreListRepository get() {
    return newInstance();
  }

  public static StoreListRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreListRepository newInstance() {
    return new StoreListRepository();
  }

  public static final class InstanceHolder {
    static final StoreListRepository_Factory INSTANCE = new StoreListRepository_Factory();

    private InstanceHolder() {
    }
  }
}
