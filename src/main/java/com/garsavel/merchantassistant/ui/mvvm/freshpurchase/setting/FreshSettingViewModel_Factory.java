package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import inject.Provider2;

public final class FreshSettingViewModel_Factory implements Provider2 {
  private final Provider2 modelProvider;

  private FreshSettingViewModel_Factory(Provider2 modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public FreshSettingViewModel get() {
    // A model is requested on each call. Its binding decides whether view models share it.
    return newInstance((FreshSettingModel) modelProvider.get());
  }

  public static FreshSettingViewModel_Factory create(
      Provider2 modelProvider) {
    return new FreshSettingViewModel_Factory(modelProvider);
  }

  /**
   * Takes a ready model for callers that build the view model without providers.
   */
  public static FreshSettingViewModel newInstance(FreshSettingModel model) {
    return new FreshSettingViewModel(model);
  }
}
