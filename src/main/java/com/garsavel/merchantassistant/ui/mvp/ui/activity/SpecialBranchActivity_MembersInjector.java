/*
 * Sets a SpecialBranchActivity's model field to a BranchModel taken from the provider. create is
 * the only way to build one, because the constructor is private.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.mvp.model.BranchModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SpecialBranchActivity_MembersInjector implements MembersInjector<SpecialBranchActivity> {
  private final Provider<BranchModel> modelProvider;

  private SpecialBranchActivity_MembersInjector(Provider<BranchModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<SpecialBranchActivity> create(
      Provider<BranchModel> modelProvider) {
    return new SpecialBranchActivity_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(SpecialBranchActivity instance) {
    // Each injectMembers call asks the provider again rather than keeping a BranchModel.
    injectModel(instance, modelProvider.get());
  }

  /**
   * Assigns the field directly, which needs model to be at least package-visible.
   */
  public static void injectModel(SpecialBranchActivity instance, BranchModel model) {
    instance.model = model;
  }
}
