/*
 * Supplies the KeyModule flag to injection. create returns one shared instance from a lazily
 * loaded holder. get boxes the result of provide, which delegates to
 * FreshWeighScaleSettingViewModel_HiltModules.KeyModule.provide and so returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

public final class FreshWeighScaleSettingViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreshWeighScaleSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreshWeighScaleSettingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final FreshWeighScaleSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshWeighScaleSettingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
