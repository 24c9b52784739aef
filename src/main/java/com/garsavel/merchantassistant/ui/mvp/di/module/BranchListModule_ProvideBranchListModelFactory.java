package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.BranchListContract;
import com.garsavel.merchantassistant.ui.mvp.model.BranchListModel;

import app.util3.n_2;

import lg.d_2;

/**
 * Supplies BranchListContract.Model by passing the provider's BranchListModel through the module.
 * Build it only through create, because the constructor is private.
 */
public final class BranchListModule_ProvideBranchListModelFactory implements d_2 {
  private final BranchListModule module;

  private final d_2 modelProvider;

  private BranchListModule_ProvideBranchListModelFactory(
      BranchListModule module, d_2 modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static BranchListModule_ProvideBranchListModelFactory create(
      BranchListModule module, d_2 modelProvider) {
    return new BranchListModule_ProvideBranchListModelFactory(module, modelProvider);
  }

  public static BranchListContract.Model provideBranchListModel(
      BranchListModule instance, BranchListModel model) {
    BranchListContract.Model result = instance.provideBranchListModel(model);
    n_2.f(result);
    return result;
  }

  @Override
  public BranchListContract.Model get() {
    // The provider is asked on every call, so nothing is cached here.
    return provideBranchListModel(module, (BranchListModel) modelProvider.get());
  }
}
