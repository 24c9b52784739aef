/*
 * Provider that returns a new PromotionViewModel on each get() with no dependencies; create()
 * returns the single factory kept in InstanceHolder.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

public final class PromotionViewModel_Factory implements javax.inject.Provider {
  @Override
  public PromotionViewModel get() {
    return newInstance();
  }

  public static PromotionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromotionViewModel newInstance() {
    return new PromotionViewModel();
  }

  public static final class InstanceHolder {
    static final PromotionViewModel_Factory INSTANCE = new PromotionViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
