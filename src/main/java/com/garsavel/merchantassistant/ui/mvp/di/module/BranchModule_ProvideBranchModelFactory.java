/*
 * Wraps BranchModule.provideBranchModel as a javax.inject Provider; get() fetches a BranchModel
 * from the wrapped provider, runs it through the module, and returns it after a null check. The
 * static method serves callers that already hold a model.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.BranchContract;
import com.garsavel.merchantassistant.ui.mvp.model.BranchModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BranchModule_ProvideBranchModelFactory implements Provider {
  private final BranchModule module;

  private final Provider modelProvider;

  private BranchModule_ProvideBranchModelFactory(BranchModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static BranchModule_ProvideBranchModelFactory create(
      BranchModule module, Provider modelProvider) {
    return new BranchModule_ProvideBranchModelFactory(module, modelProvider);
  }

  public static BranchContract.Model provideBranchModel(
      BranchModule instance, BranchModel model) {
    BranchContract.Model result = instance.provideBranchModel(model);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }

  @Override
  public BranchContract.Model get() {
    // The raw provider's value is cast to BranchModel; any other type throws ClassCastException
    // here.
    return provideBranchModel(module, (BranchModel) modelProvider.get());
  }
}
