/*
 * Creates a FreshSettingViewModel around a FreshSettingModel. get draws a model from the provider
 * given to create on each call and hands it to newInstance, which runs the view model constructor.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import javax.inject.Provider;

public final class FreshSettingViewModel_Factory implements Provider {
  private final Provider modelProvider;

  private FreshSettingViewModel_Factory(Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public FreshSettingViewModel get() {
    return newInstance((FreshSettingModel) modelProvider.get());
  }

  public static FreshSettingViewModel_Factory create(
      Provider modelProvider) {
    return new FreshSettingViewModel_Factory(modelProvider);
  }

  public static FreshSettingViewModel newInstance(FreshSettingModel model) {
    return new FreshSettingViewModel(model);
  }
}
