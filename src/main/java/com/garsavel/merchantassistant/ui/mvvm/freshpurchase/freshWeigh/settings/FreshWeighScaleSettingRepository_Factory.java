/*
 * Provides FreshWeighScaleSettingRepository instances for injection. create returns one shared
 * factory held in a lazily loaded holder class, while get and newInstance build a new repository
 * on every call, so no repository is cached here.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

public final class FreshWeighScaleSettingRepository_Factory implements javax.inject.Provider {
  @Override
  public FreshWeighScaleSettingRepository get() {
    return newInstance();
  }

  public static FreshWeighScaleSettingRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FreshWeighScaleSettingRepository newInstance() {
    return new FreshWeighScaleSettingRepository();
  }

  public static final class InstanceHolder {
    static final FreshWeighScaleSettingRepository_Factory INSTANCE = new FreshWeighScaleSettingRepository_Factory();

    private InstanceHolder() {}
  }
}
