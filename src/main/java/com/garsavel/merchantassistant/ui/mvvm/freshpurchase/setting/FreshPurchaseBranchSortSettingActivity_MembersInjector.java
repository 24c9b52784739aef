/*
 * Injects FreshPurchaseBranchSortSettingActivity with a FreshPurchaseBranchSortSettingModel, a
 * type that lives in the mvp.presenter package rather than next to the activity. create stores the
 * provider once. injectMembers pulls a value for each call and hands it to
 * injectFreshPurchaseBranchSortSettingModel, which writes the activity field directly.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import com.garsavel.merchantassistant.ui.mvp.presenter.FreshPurchaseBranchSortSettingModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FreshPurchaseBranchSortSettingActivity_MembersInjector implements MembersInjector<FreshPurchaseBranchSortSettingActivity> {
  private final Provider freshPurchaseBranchSortSettingModelProvider;

  private FreshPurchaseBranchSortSettingActivity_MembersInjector(
      Provider freshPurchaseBranchSortSettingModelProvider) {
    this.freshPurchaseBranchSortSettingModelProvider = freshPurchaseBranchSortSettingModelProvider;
  }

  public static MembersInjector<FreshPurchaseBranchSortSettingActivity> create(
      Provider freshPurchaseBranchSortSettingModelProvider) {
    return new FreshPurchaseBranchSortSettingActivity_MembersInjector(freshPurchaseBranchSortSettingModelProvider);
  }

  @Override
  public void injectMembers(FreshPurchaseBranchSortSettingActivity instance) {
    // The provider is untyped, so this cast is where a provider of another type would fail,
    // throwing ClassCastException at injection time rather than when the injector is created.
    injectFreshPurchaseBranchSortSettingModel(instance,
        (FreshPurchaseBranchSortSettingModel) freshPurchaseBranchSortSettingModelProvider.get());
  }

  public static void injectFreshPurchaseBranchSortSettingModel(
      FreshPurchaseBranchSortSettingActivity instance,
      FreshPurchaseBranchSortSettingModel freshPurchaseBranchSortSettingModel) {
    instance.freshPurchaseBranchSortSettingModel = freshPurchaseBranchSortSettingModel;
  }
}
