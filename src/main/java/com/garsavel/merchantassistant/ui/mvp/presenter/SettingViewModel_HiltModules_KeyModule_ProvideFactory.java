/*
 * Exposes SettingViewModel_HiltModules.KeyModule.provide as a Provider of Boolean. get boxes its
 * result, which is always true, and create returns one shared instance.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SettingViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public Boolean get() {
    return Boolean.valueOf(provide());
  }

  public static SettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder class is initialised on first access, so the shared instance is created on
  // the first create call.
  public static final class InstanceHolder {
    static final SettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
