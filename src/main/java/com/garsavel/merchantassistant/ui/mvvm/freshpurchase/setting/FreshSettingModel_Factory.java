package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveModel;
import inject.Provider2;

public final class FreshSettingModel_Factory implements Provider2 {
  private final Provider2 apiProvider;

  private final Provider2 waveModelProvider;

  private FreshSettingModel_Factory(Provider2 apiProvider,
      Provider2 waveModelProvider) {
    this.apiProvider = apiProvider;
    this.waveModelProvider = waveModelProvider;
  }

  @Override
  public FreshSettingModel get() {
    // Both dependencies are fetched on every call, the api first. If the api provider throws, the
    // wave model is never requested.
    return newInstance((Api) apiProvider.get(), (FreshPurchaseWaveModel) waveModelProvider.get());
  }

  public static FreshSettingModel_Factory create(Provider2 apiProvider,
      Provider2 waveModelProvider) {
    return new FreshSettingModel_Factory(apiProvider, waveModelProvider);
  }

  /**
   * Takes ready instances for callers that build the model outside the provider graph.
   */
  public static FreshSettingModel newInstance(Api api, FreshPurchaseWaveModel waveModel) {
    return new FreshSettingModel(api, waveModel);
  }
}
