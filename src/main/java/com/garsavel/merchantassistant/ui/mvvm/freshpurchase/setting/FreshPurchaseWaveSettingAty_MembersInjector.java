/*
 * Sets the model field of FreshPurchaseWaveSettingAty to a FreshSettingModel, the same model type
 * the other setting screens here receive. injectMembers fetches one value from the provider stored
 * by create and passes it to injectModel, which assigns the field.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FreshPurchaseWaveSettingAty_MembersInjector implements MembersInjector<FreshPurchaseWaveSettingAty> {
  private final Provider modelProvider;

  private FreshPurchaseWaveSettingAty_MembersInjector(Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<FreshPurchaseWaveSettingAty> create(
      Provider modelProvider) {
    return new FreshPurchaseWaveSettingAty_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(FreshPurchaseWaveSettingAty instance) {
    injectModel(instance, (FreshSettingModel) modelProvider.get());
  }

  public static void injectModel(FreshPurchaseWaveSettingAty instance, FreshSettingModel model) {
    instance.model = model;
  }
}
