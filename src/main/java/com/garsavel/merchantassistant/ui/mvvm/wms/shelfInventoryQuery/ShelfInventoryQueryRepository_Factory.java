/*
 * Supplies ShelfInventoryQueryRepository objects for dependency injection: get() delegates to
 * newInstance(), which builds a new repository on every call, while create() hands out one shared
 * factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery;

import javax.inject.Provider;

/**
 * {@link ShelfInventoryQueryRepository} 的 Hilt Factory。
 *
 * <p><b>注意：此类为 Hilt 自动生成代码，请勿修改。</b></p>
 */
public final class ShelfInventoryQueryRepository_Factory implements Provider {
  @Override
  public ShelfInventoryQueryRepository get() {
    return newInstance();
  }

  public static ShelfInventoryQueryRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShelfInventoryQueryRepository newInstance() {
    return new ShelfInventoryQueryRepository();
  }

  /**
   * The JVM creates INSTANCE only when create() first touches this holder class, and class
   * initialisation runs it exactly once.
   */
  public static final class InstanceHolder {
    static final ShelfInventoryQueryRepository_Factory INSTANCE = new ShelfInventoryQueryRepository_Factory();

    private InstanceHolder() {
    }
  }
}
