/*
 * Provider for KeyModule's boolean. create always returns the one shared instance, and get
 * delegates to provide, which forwards to KeyModule.provide and so yields true.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai;

import javax.inject.Provider;

public final class YCSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // The boolean from provide() is boxed to satisfy Provider.
    return provide();
  }

  public static YCSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YCSettingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first loaded, which happens on the
     * first create call.
     */
    static final YCSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YCSettingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
