/*
 * Assigns a FreshSettingModel to the model field of FreshBranchOrderGenerateSettingActivity.
 * create wraps a provider in a new injector. injectMembers takes one model from that provider and
 * passes it to the static injectModel, which writes the field directly, so the field must be
 * reachable from this package.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FreshBranchOrderGenerateSettingActivity_MembersInjector implements MembersInjector<FreshBranchOrderGenerateSettingActivity> {
  private final Provider modelProvider;

  private FreshBranchOrderGenerateSettingActivity_MembersInjector(
      Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<FreshBranchOrderGenerateSettingActivity> create(
      Provider modelProvider) {
    return new FreshBranchOrderGenerateSettingActivity_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(FreshBranchOrderGenerateSettingActivity instance) {
    injectModel(instance, (FreshSettingModel) modelProvider.get());
  }

  public static void injectModel(FreshBranchOrderGenerateSettingActivity instance,
      FreshSettingModel model) {
    instance.model = model;
  }
}
