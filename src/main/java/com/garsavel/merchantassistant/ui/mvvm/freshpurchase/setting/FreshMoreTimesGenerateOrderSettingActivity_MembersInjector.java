/*
 * Fills the model field of FreshMoreTimesGenerateOrderSettingActivity. The injector keeps the one
 * provider passed to create. Each injectMembers call fetches a value from it, casts it to
 * FreshSettingModel and stores it through injectModel, replacing any model the activity already
 * held.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FreshMoreTimesGenerateOrderSettingActivity_MembersInjector implements MembersInjector<FreshMoreTimesGenerateOrderSettingActivity> {
  private final Provider modelProvider;

  private FreshMoreTimesGenerateOrderSettingActivity_MembersInjector(
      Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<FreshMoreTimesGenerateOrderSettingActivity> create(
      Provider modelProvider) {
    return new FreshMoreTimesGenerateOrderSettingActivity_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(FreshMoreTimesGenerateOrderSettingActivity instance) {
    injectModel(instance, (FreshSettingModel) modelProvider.get());
  }

  public static void injectModel(FreshMoreTimesGenerateOrderSettingActivity instance,
      FreshSettingModel model) {
    instance.model = model;
  }
}
