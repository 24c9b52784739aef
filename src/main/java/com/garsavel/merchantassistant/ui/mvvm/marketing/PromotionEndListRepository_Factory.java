/*
 * Provider that builds a new PromotionEndListRepository on every get(), with no dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

public final class PromotionEndListRepository_Factory implements javax.inject.Provider {
  @Override
  public PromotionEndListRepository get() {
    return newInstance();
  }

  public static PromotionEndListRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromotionEndListRepository newInstance() {
    return new PromotionEndListRepository();
  }

  /**
   * INSTANCE is built when create() first loads this class, and class loading ensures there is
   * only one.
   */
  public static final class InstanceHolder {
    static final PromotionEndListRepository_Factory INSTANCE = new PromotionEndListRepository_Factory();

    private InstanceHolder() {
    }
  }
}
