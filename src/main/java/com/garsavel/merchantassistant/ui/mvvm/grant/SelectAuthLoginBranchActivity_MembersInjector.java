/*
 * Fills the branchSettingModel field of a SelectAuthLoginBranchActivity from a provider. create
 * wraps the provider. injectMembers(Object) casts its argument and delegates to the typed
 * overload, which takes a model from the provider and writes it through the static
 * injectBranchSettingModel.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant;

import dagger.MembersInjector;

import com.garsavel.merchantassistant.ui.mvp.model.BranchSettingModel;

import javax.inject.Provider;

public final class SelectAuthLoginBranchActivity_MembersInjector implements MembersInjector {
  private final Provider branchSettingModelProvider;

  private SelectAuthLoginBranchActivity_MembersInjector(
      Provider branchSettingModelProvider) {
    this.branchSettingModelProvider = branchSettingModelProvider;
  }

  public static MembersInjector create(
      Provider branchSettingModelProvider) {
    return new SelectAuthLoginBranchActivity_MembersInjector(branchSettingModelProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((SelectAuthLoginBranchActivity) instance);
  }

  public void injectMembers(SelectAuthLoginBranchActivity instance) {
    // Each injection calls get again, and the cast throws if the provider yields anything other
    // than a BranchSettingModel.
    injectBranchSettingModel(instance, (BranchSettingModel) branchSettingModelProvider.get());
  }

  public static void injectBranchSettingModel(SelectAuthLoginBranchActivity instance,
      BranchSettingModel branchSettingModel) {
    instance.branchSettingModel = branchSettingModel;
  }
}
