/*
 * Adapts BranchListModule.provideBranchListModel to a javax.inject Provider: each get() pulls a
 * BranchListModel from the wrapped provider, passes it through the module and rejects a null
 * result. The static provideBranchListModel makes the same call for callers that already hold a
 * model.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.BranchListContract;
import com.garsavel.merchantassistant.ui.mvp.model.BranchListModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BranchListModule_ProvideBranchListModelFactory implements Provider {
  private final BranchListModule module;

  private final Provider modelProvider;

  private BranchListModule_ProvideBranchListModelFactory(
      BranchListModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static BranchListModule_ProvideBranchListModelFactory create(
      BranchListModule module, Provider modelProvider) {
    return new BranchListModule_ProvideBranchListModelFactory(module, modelProvider);
  }

  public static BranchListContract.Model provideBranchListModel(
      BranchListModule instance, BranchListModel model) {
    BranchListContract.Model result = instance.provideBranchListModel(model);
    // Throws NullPointerException if the module returned null, so callers receive only a non-null
    // model.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }

  @Override
  public BranchListContract.Model get() {
    return provideBranchListModel(module, (BranchListModel) modelProvider.get());
  }
}
