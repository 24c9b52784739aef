/*
 * Provider for StockLimitRepository that builds a new repository on every get, while the factory
 * itself is one shared instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import javax.inject.Provider;

public final class StockLimitRepository_Factory implements Provider<StockLimitRepository> {
  @Override
  public StockLimitRepository get() {
    return newInstance();
  }

  public static StockLimitRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StockLimitRepository newInstance() {
    return new StockLimitRepository();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and thread-safely the first time create touches
   * this class.
   */
  public static final class InstanceHolder {
    static final StockLimitRepository_Factory INSTANCE = new StockLimitRepository_Factory();

    private InstanceHolder() {
    }
  }
}
