/*
 * Sets the model field of FreshMoreTimesGenerateInboundSettingActivity from a provider given to
 * create. injectMembers asks the provider for a value on every call and casts it to
 * FreshSettingModel, so the provider must yield that type. injectModel can also be called on its
 * own to set the field without a provider.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FreshMoreTimesGenerateInboundSettingActivity_MembersInjector implements MembersInjector<FreshMoreTimesGenerateInboundSettingActivity> {
  private final Provider modelProvider;

  private FreshMoreTimesGenerateInboundSettingActivity_MembersInjector(
      Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<FreshMoreTimesGenerateInboundSettingActivity> create(
      Provider modelProvider) {
    return new FreshMoreTimesGenerateInboundSettingActivity_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(FreshMoreTimesGenerateInboundSettingActivity instance) {
    injectModel(instance, (FreshSettingModel) modelProvider.get());
  }

  public static void injectModel(FreshMoreTimesGenerateInboundSettingActivity instance,
      FreshSettingModel model) {
    instance.model = model;
  }
}
