package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

import androidx.lifecycle.ViewModel;

/**
 * Holds the two Hilt module parts that register FreshWeighScaleSettingViewModel: BindsModule maps
 * the view model to ViewModel, and KeyModule supplies the key flag.
 */
public final class FreshWeighScaleSettingViewModel_HiltModules {
  private FreshWeighScaleSettingViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(FreshWeighScaleSettingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Always true; it is read through the KeyModule provide factory.
     */
    public static boolean provide() {
      return true;
    }
  }
}
