/*
 * A Dagger MembersInjector that fills the model field of a MultipleBranchActivity. create stores
 * the Provider. Each injectMembers call fetches a BranchModel from that Provider and assigns it
 * through injectModel, which can also be called directly.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import dagger.MembersInjector;
import com.garsavel.merchantassistant.ui.mvp.model.BranchModel;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultipleBranchActivity_MembersInjector implements MembersInjector {
  private final Provider modelProvider;

  private MultipleBranchActivity_MembersInjector(Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector create(Provider modelProvider) {
    return new MultipleBranchActivity_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped overload casts, so any object that is not a MultipleBranchActivity throws
    // ClassCastException here.
    injectMembers((MultipleBranchActivity) instance);
  }

  public void injectMembers(MultipleBranchActivity instance) {
    injectModel(instance, (BranchModel) modelProvider.get());
  }

  public static void injectModel(MultipleBranchActivity instance, BranchModel model) {
    instance.model = model;
  }
}
