/*
 * Builds FreshSettingModel from two dependencies: an Api and a FreshPurchaseWaveModel from the
 * wave package. create captures one provider for each. get asks the Api provider first and the
 * wave-model provider second, in argument order, then passes both to newInstance, which calls the
 * constructor.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveModel;
import javax.inject.Provider;

public final class FreshSettingModel_Factory implements Provider {
  private final Provider apiProvider;

  private final Provider waveModelProvider;

  private FreshSettingModel_Factory(Provider apiProvider,
      Provider waveModelProvider) {
    this.apiProvider = apiProvider;
    this.waveModelProvider = waveModelProvider;
  }

  @Override
  public FreshSettingModel get() {
    return newInstance((Api) apiProvider.get(), (FreshPurchaseWaveModel) waveModelProvider.get());
  }

  public static FreshSettingModel_Factory create(Provider apiProvider,
      Provider waveModelProvider) {
    return new FreshSettingModel_Factory(apiProvider, waveModelProvider);
  }

  public static FreshSettingModel newInstance(Api api, FreshPurchaseWaveModel waveModel) {
    return new FreshSettingModel(api, waveModel);
  }
}
