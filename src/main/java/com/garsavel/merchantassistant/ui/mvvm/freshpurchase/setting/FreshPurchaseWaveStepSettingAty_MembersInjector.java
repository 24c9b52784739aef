/*
 * Gives FreshPurchaseWaveStepSettingAty its FreshSettingModel. The provider fixed at create time
 * is queried once per injectMembers call, and the result is cast and written by injectModel.
 * Calling injectMembers twice therefore asks the provider twice and keeps only the second value.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FreshPurchaseWaveStepSettingAty_MembersInjector implements MembersInjector<FreshPurchaseWaveStepSettingAty> {
  private final Provider modelProvider;

  private FreshPurchaseWaveStepSettingAty_MembersInjector(
      Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<FreshPurchaseWaveStepSettingAty> create(
      Provider modelProvider) {
    return new FreshPurchaseWaveStepSettingAty_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(FreshPurchaseWaveStepSettingAty instance) {
    injectModel(instance, (FreshSettingModel) modelProvider.get());
  }

  public static void injectModel(FreshPurchaseWaveStepSettingAty instance,
      FreshSettingModel model) {
    instance.model = model;
  }
}
